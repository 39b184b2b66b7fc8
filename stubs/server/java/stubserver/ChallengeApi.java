/* The app-server stand-in's challenge routes (see AppServer); state from challenge.json. */
package stubserver;

class ChallengeApi {
    static void install(AppServer server) {
    }
}
