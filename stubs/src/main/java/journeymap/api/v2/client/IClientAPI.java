// Stand-in for JourneyMap's client API.
package journeymap.api.v2.client;

import journeymap.api.v2.client.display.DisplayType;
import journeymap.api.v2.client.display.PolygonOverlay;

public interface IClientAPI {
    void removeAll(String modId, DisplayType type);

    boolean playerAccepts(String modId, DisplayType type);

    /**
     * JourneyMap's show accepts any Displayable, not just polygons.
     */
    void show(PolygonOverlay overlay) throws Exception;
}
