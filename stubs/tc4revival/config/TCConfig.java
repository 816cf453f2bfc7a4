// Thaumcraft revival stand-in.
package tc4revival.config;

public class TCConfig {
    public static final TCConfig SERVER = new TCConfig();
    public final Revival revival = new Revival();

    public static class Revival {
        public String profile() { return "default"; }
    }
}
