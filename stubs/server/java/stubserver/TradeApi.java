/* The app-server stand-in's trade routes (see AppServer); state from trade.json. */
package stubserver;

class TradeApi {
    static void install(AppServer server) {
    }
}
