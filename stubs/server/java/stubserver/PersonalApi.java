/* The app-server stand-in's personal routes (see AppServer); state from personal.json. */
package stubserver;

class PersonalApi {
    static void install(AppServer server) {
    }
}
