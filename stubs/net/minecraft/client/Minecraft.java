// Stand-in for the Minecraft client: a 400x240 GUI driven by commands on standard input.
package net.minecraft.client;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.Scanner;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    private Screen screen;
    private int mouseX, mouseY;

    public static Minecraft getInstance() { return instance; }
    /**
     * Returns a new manager on each call, where Minecraft keeps one for the whole client.
     */
    public SoundManager getSoundManager() { return new SoundManager(); }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.rebuildWidgets();
        System.out.println("screen " + (screen == null ? "none" : screen.title.getString()));
    }

    /**
     * Reads commands from standard input until it ends instead of opening a window, then returns.
     */
    public static void main(String[] args) throws Exception {
        instance = new Minecraft();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) instance.run(input.nextLine().trim());
    }

    private void run(String line) throws Exception {
        String command = line.split(" ")[0], argument = line.substring(command.length()).trim();
        String[] words = argument.split(" ");
        if (command.matches("move|click|release")) {
            mouseX = Integer.parseInt(words[0]);
            mouseY = Integer.parseInt(words[1]);
        }
        MouseButtonEvent click = new MouseButtonEvent(mouseX, mouseY, argument.endsWith("right") ? 1 : 0);
        if (screen == null && !command.matches("server|modmenu")) return;
        switch (command) {
            case "server" -> setScreenAndShow(new ManageServerScreen());
            case "modmenu" -> { for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) setScreenAndShow(api.getModConfigScreenFactory().create(screen)); }
            case "click" -> screen.mouseClicked(click, false);
            case "release" -> { if (screen.focused != null) screen.focused.mouseReleased(click); }
            case "type" -> { if (screen.focused instanceof EditBox box) box.setValue(box.getValue() + argument); }
            case "erase" -> { if (screen.focused instanceof EditBox box) box.setValue(box.getValue().substring(0, Math.max(0, box.getValue().length() - Integer.parseInt(argument)))); }
            case "close" -> screen.onClose();
            case "render" -> screen.extractRenderState(new GuiGraphicsExtractor(), mouseX, mouseY, 0);
        }
    }
}
