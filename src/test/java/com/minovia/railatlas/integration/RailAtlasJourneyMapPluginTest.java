package com.minovia.railatlas.integration;

import static journeymap.client.ClientApiStandIn.tick;
import static net.minecraft.world.level.Level.NETHER;
import static net.minecraft.world.level.Level.OVERWORLD;
import static org.junit.jupiter.api.Assertions.*;

import com.minovia.railatlas.RailAtlas;
import com.simibubi.create.content.trains.graph.TrackGraph;

import java.util.List;

import journeymap.api.v2.client.display.PolygonOverlay;
import journeymap.client.ClientApiStandIn;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.neoforged.fml.common.Mod;

import org.junit.jupiter.api.Test;

class RailAtlasJourneyMapPluginTest {
    TrackGraph graph = new TrackGraph();
    BlockPos origin = new BlockPos(0, 0, 0);
    boolean failRails;
    ClientApiStandIn api = new ClientApiStandIn() {
        @Override
        public void show(PolygonOverlay overlay) {
            // Throws only for overlays without a label, and only before recording them; the last
            // test uses this to make the first rail fail.
            if (failRails && overlay.label == null) throw new IllegalStateException();
            super.show(overlay);
        }
    };

    RailAtlasJourneyMapPluginTest() {
        ClientApiStandIn.joinOverworld(graph);
        new RailAtlasJourneyMapPlugin().initialize(api);
    }

    /**
     * Lays a straight rail along x from 0 to length at the given z; with toNether the far node
     * sits in the Nether, so the edge becomes inter-dimensional.
     */
    void rail(double z, double length, boolean toNether) {
        graph.connect(graph.addNode(0, 0, z, OVERWORLD), graph.addNode(length, 0, z, toNether ? NETHER : OVERWORLD));
    }

    /**
     * Corners in the order (x,z), (x2,z), (x2,z2), (x,z2), which is the point order the assertions
     * expect from the plugin.
     */
    static List<BlockPos> quad(int x, int z, int x2, int z2) {
        return List.of(new BlockPos(x, 0, z), new BlockPos(x2, 0, z), new BlockPos(x2, 0, z2), new BlockPos(x, 0, z2));
    }

    @Test
    void registersAndDrawsThePlayersDimension() {
        // The plugin's mod id must match the value of RailAtlas's @Mod annotation, which is read
        // by reflection and so needs runtime retention.
        assertEquals(RailAtlas.class.getAnnotation(Mod.class).value(), new RailAtlasJourneyMapPlugin().getModId());
        rail(0, 30, false);
        rail(5, 0.1, false);
        rail(10, 60, true);
        graph.connect(graph.addNode(0, 0, 20, NETHER), graph.addNode(60, 0, 20, NETHER));
        graph.addStation("Ember", origin, NETHER);
        graph.addStation("Unbuilt", null, OVERWORLD);
        graph.addStation("Eastgate", origin, OVERWORLD);
        tick(1);

        // The fill colour is picked by floorMod of the graph id's hash over these six entries;
        // floorMod keeps a negative hash in range, so for example -7 gives index 5.
        int[] palette = {0xE3A84B, 0x4BA3E3, 0x5BCB78, 0xD46BE3, 0xE36B64, 0x4BD4C6};
        assertEquals(4, api.shown.size());
        assertEquals(palette[Math.floorMod(graph.id.hashCode(), 6)], api.shown.get(2).shapeProperties.fillColor);
        // Seven items go in but only four overlays come out, with Eastgate last; the first is a
        // 10-block stretch of the 30-block rail at z 0, spanning z from 1 to -2.
        assertEquals(quad(0, 1, 10, -2), api.shown.get(0).polygon.points());
        PolygonOverlay station = api.shown.get(3);
        // A station overlay carries the station's name as both title and label, and is a square
        // from -2 to 2 around its position.
        assertEquals("Eastgate Eastgate", station.title + " " + station.label);
        assertEquals(quad(-2, 2, 2, -2), station.polygon.points());
    }

    @Test
    void redrawsEveryHundredTicksAndClearsWhenNothingMayBeDrawn() {
        graph.addStation("Eastgate", origin, OVERWORLD);
        tick(1);
        graph.addStation("Westgate", origin, OVERWORLD);
        // The first tick drew once; 99 more ticks keep that drawing, and the 101st tick redraws
        // with Westgate included, so redraws fall 100 ticks apart.
        tick(99);
        assertEquals(1, api.shown.size());
        tick(1);
        assertEquals(2, api.shown.size());
        // A refused overlay type here, and a missing client level below, each leave the list empty
        // after the next redraw instead of keeping the old overlays.
        api.playerAcceptsPolygons = false;
        tick(100);
        assertTrue(api.shown.isEmpty());
        api.playerAcceptsPolygons = true;
        // This is global client state; the next test's constructor sets the level again through
        // joinOverworld.
        Minecraft.getInstance().level = null;
        tick(100);
        assertTrue(api.shown.isEmpty());
    }

    @Test
    void capsRailQuadsButStillDrawsStations() {
        // With 140 rails of 100 blocks and 140 stops, only 640 overlays may appear, a total
        // written as 512 + 128.
        for (int i = 0; i < 140; i++) {
            rail(i, 100, false);
            graph.addStation("Stop " + i, origin, OVERWORLD);
        }
        tick(1);
        assertEquals(512 + 128, api.shown.size());
    }

    @Test
    void aFailedShowEndsTheRefresh() {
        failRails = true;
        rail(0, 30, false);
        graph.addStation("Eastgate", origin, OVERWORLD);
        tick(1);
        // The exception on the rail ends the pass before the station is shown, so nothing at all
        // is recorded.
        assertTrue(api.shown.isEmpty());
    }
}
