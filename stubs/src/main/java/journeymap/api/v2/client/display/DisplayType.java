// Stand-in for JourneyMap's overlay kinds.
package journeymap.api.v2.client.display;

public enum DisplayType {
    Polygon
}
