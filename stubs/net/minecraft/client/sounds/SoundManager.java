// Stand-in for Minecraft's SoundManager: prints each sound.
package net.minecraft.client.sounds;

public class SoundManager {
    public void play(String sound) { System.out.println("sound " + sound); }
}
