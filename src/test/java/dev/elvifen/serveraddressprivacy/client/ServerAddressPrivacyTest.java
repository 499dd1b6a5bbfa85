/*
 * Runs the whole client through the launcher with a temporary game folder: each start writes a
 * config, feeds commands on standard input and returns what the client printed. The address box
 * spans x 100 to 300 and y 106 to 126. Its text therefore draws at 104,112: four pixels right of
 * its left edge and (20 - 8) / 2 below its top.
 */
package dev.elvifen.serveraddressprivacy.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerAddressPrivacyTest {
    /**
     * Clicks at 150,110, inside the address box, to focus it, then types a 14-character address.
     */
    private static final String TYPED = "server\nclick 150 110\ntype mc.example.org\n";

    @TempDir
    Path gameDir;

    // A fresh start on this config file (the saved one when null); returns what it printed.
    private String start(String config, String commands) throws Exception {
        if (config != null) Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("serveraddressprivacy.json"), config);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(printed));
        Launcher.main(new String[] {"--gameDir", gameDir.toString()});
        System.setOut(out);
        return printed.toString();
    }

    private String saved() throws IOException {
        return Files.readString(gameDir.resolve("config/serveraddressprivacy.json"));
    }

    @Test
    void masksTheAddress() throws Exception {
        // Moving to 0,0 takes the pointer off the box, so the mask shows rather than the hover
        // text.
        String asterisks = start("{maskMode:ASTERISKS}", TYPED + "move 0 0\nrender");
        assertTrue(asterisks.contains("text 104 112 FFBEBEBE **************\n") && !asterisks.contains("example"));
        assertTrue(start("{maskMode:PIXEL_NOISE}", TYPED + "move 0 0\nrender").contains("fill 104 111 106 113 FFB8B8B8\n"));
        assertFalse(start("{}", "server\nrender\n").contains("fill 104"));
    }

    @Test
    void showsHoverTextOverTheField() throws Exception {
        // The pointer stays at the click point over the box, so the hover text shows.
        assertTrue(start("{}", TYPED + "render\n").contains("text 104 112 FFFFFFFF secret ip\n"));
        assertTrue(start("{hoverText:' '}", TYPED + "render\n").contains("fill 104 111"));
    }

    @Test
    void revealButtonShowsTheAddress() throws Exception {
        // Splitting on the box background's fill gives one piece per render, so frames 1 to 4
        // follow the press at 310,110, its release and the two right clicks.
        String[] frames = start("{}", TYPED + "click 310 110\nrender\nrelease 310 110\nrender\nclick 310 110 right\nrender\nclick 310 110 right\nrender\n").split("fill 100 106");
        assertTrue(frames[1].contains("E0 mc.example.org") && frames[1].contains("FFFFFF55 =") && frames[1].contains("Reveal address"));
        assertTrue(frames[3].contains("E0 mc.example.org"));
        assertFalse(frames[2].contains("example") || frames[4].contains("example"));
    }

    @Test
    void configScreenSavesOnDone() throws Exception {
        // erase 9 removes the 9 characters of the default hover text, and 250,198 is the Done
        // click.
        assertTrue(start("{}", "server\nmodmenu\nclick 150 80\nclick 150 110\nclick 150 155\nerase 9\ntype hidden\nclick 250 198\n").endsWith("screen Add Server\n"));
        assertTrue(saved().contains("false,\n  \"hoverText\": \"hidden\",\n  \"maskMode\": \"BLANK\""));
        assertTrue(start(null, "modmenu\nclick 150 198\nrender\nclick 250 198\n").contains("Mask mode: Spoiler"));
        assertTrue(saved().contains("true,\n  \"hoverText\": \"secret ip\",\n  \"maskMode\": \"SPOILER\""));
    }

    @Test
    void normalizesTheSavedConfigAtStart() throws Exception {
        // RAINBOW is not a known mode, so it falls back to Spoiler and the null hover text falls
        // back to the default text.
        String unknown = start("{hoverTextEnabled:false,hoverText:null,maskMode:RAINBOW}", "modmenu\nrender\n");
        assertTrue(unknown.contains("Mask mode: Spoiler") && unknown.contains("Hover text: OFF") && unknown.contains("E0 secret ip"));
        String legacy = start("{hoverText:'\u043F\u0440\u0438\u0432\u0435\u0442 \u0442\u0435\u0441\u0442\u0435\u0440',maskMode:EQUALS}", "modmenu\nrender\n");
        assertTrue(legacy.contains("Mask mode: Equals") && legacy.contains("E0 secret ip"));
        assertTrue(start("{", "modmenu\nrender\n").contains("Hover text: ON"));
    }
}
