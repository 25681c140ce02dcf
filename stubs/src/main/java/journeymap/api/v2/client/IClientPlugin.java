// Stand-in for JourneyMap's client plugin.
package journeymap.api.v2.client;

public interface IClientPlugin {
    void initialize(IClientAPI clientApi);

    String getModId();
}
