/* The app-server stand-in's mall routes (see AppServer); state from mall.json. */
package stubserver;

class MallApi {
    static void install(AppServer server) {
    }
}
