// Stand-in for JourneyMap's client API; main runs the example.
package journeymap.client;

import com.minovia.railatlas.integration.RailAtlasJourneyMapPlugin;
import com.simibubi.create.Create;
import com.simibubi.create.content.trains.graph.TrackGraph;

import java.util.ArrayList;
import java.util.Map;

import journeymap.api.v2.client.IClientAPI;
import journeymap.api.v2.client.display.DisplayType;
import journeymap.api.v2.client.display.PolygonOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientApiStandIn implements IClientAPI {
    public final ArrayList<PolygonOverlay> shown = new ArrayList<>();
    public boolean playerAcceptsPolygons = true;

    @Override
    public void removeAll(String modId, DisplayType type) {
        // Ignores the display type and removes every overlay of the mod.
        shown.removeIf(overlay -> overlay.modId.equals(modId));
    }

    @Override
    public boolean playerAccepts(String modId, DisplayType type) {
        // Ignores both arguments; one flag answers for every mod and type.
        return playerAcceptsPolygons;
    }

    @Override
    public void show(PolygonOverlay overlay) {
        shown.add(overlay);
    }

    public static void joinOverworld(TrackGraph graph) {
        Create.RAILWAYS.trackNetworks = Map.of(graph.id, graph);
        Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD);
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public static void main(String[] args) {
        TrackGraph graph = new TrackGraph();
        graph.connect(graph.addNode(0, 64, 0, Level.OVERWORLD), graph.addNode(30, 64, 0, Level.OVERWORLD));
        graph.connect(graph.addNode(40, 64, 0, Level.OVERWORLD), graph.addNode(40, 64, 50, Level.OVERWORLD));
        graph.addStation("Eastgate", new BlockPos(20, 64, 5), Level.OVERWORLD);
        graph.addStation("Ember Halt", new BlockPos(4, 70, 4), Level.NETHER);
        joinOverworld(graph);
        ClientApiStandIn api = new ClientApiStandIn();
        new RailAtlasJourneyMapPlugin().initialize(api);
        tick(1);
        for (PolygonOverlay overlay : api.shown) {
            System.out.printf("%s%s #%06X %s%n", overlay.title, overlay.label == null ? "" : " [" + overlay.label + "]",
                    overlay.shapeProperties.fillColor, overlay.polygon.points());
        }
    }
}
