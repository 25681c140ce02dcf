// Stand-in for JourneyMap's shape style.
package journeymap.api.v2.client.model;

public class ShapeProperties {
    public int fillColor;

    /**
     * Only fill colour is stored; the other setters ignore their values.
     */
    public ShapeProperties setStrokeWidth(float strokeWidth) {
        return this;
    }

    public ShapeProperties setStrokeColor(int strokeColor) {
        return this;
    }

    public ShapeProperties setStrokeOpacity(float strokeOpacity) {
        return this;
    }

    public ShapeProperties setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public ShapeProperties setFillOpacity(float fillOpacity) {
        return this;
    }
}
