// Stand-in for JourneyMap's label style.
package journeymap.api.v2.client.model;

/**
 * Every setter here ignores its value.
 */
public class TextProperties {
    public TextProperties setColor(int color) {
        return this;
    }

    public TextProperties setBackgroundColor(int backgroundColor) {
        return this;
    }

    public TextProperties setBackgroundOpacity(float backgroundOpacity) {
        return this;
    }

    public TextProperties setFontShadow(boolean fontShadow) {
        return this;
    }
}
