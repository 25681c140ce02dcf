// Stand-in for JourneyMap's polygon overlay.
package journeymap.api.v2.client.display;

import journeymap.api.v2.client.model.MapPolygon;
import journeymap.api.v2.client.model.ShapeProperties;
import journeymap.api.v2.client.model.TextProperties;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PolygonOverlay {
    public String modId;
    public ShapeProperties shapeProperties;
    public MapPolygon polygon;
    public String title;
    public String label;

    /**
     * Drops the dimension, which JourneyMap keeps; the group name, text properties and display
     * order setters below also ignore their values.
     */
    public PolygonOverlay(String modId, ResourceKey<Level> dimension, ShapeProperties shapeProperties, MapPolygon polygon) {
        this.modId = modId;
        this.shapeProperties = shapeProperties;
        this.polygon = polygon;
    }

    public PolygonOverlay setOverlayGroupName(String overlayGroupName) {
        return this;
    }

    public PolygonOverlay setTitle(String title) {
        this.title = title;
        return this;
    }

    public PolygonOverlay setLabel(String label) {
        this.label = label;
        return this;
    }

    public PolygonOverlay setTextProperties(TextProperties textProperties) {
        return this;
    }

    public PolygonOverlay setDisplayOrder(int displayOrder) {
        return this;
    }
}
