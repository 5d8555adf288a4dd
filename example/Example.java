/*
 * Loads animation data and one part image from the first two arguments, steps animation 0 to its
 * end while printing each frame, and draws the final frame's group plain and mirrored on a 160x80
 * screen. It then times an actor, draws a default template, and saves the screen as a PNG at the
 * third argument.
 */
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ActorState;
import unnamed.AnimationData;
import unnamed.Game;
import unnamed.SpriteTemplate;

// Does a caller's part: plays and draws an animation, times an actor and draws a template.
public class Example {
	public static void main(String[] args) throws Exception {
		org.microemu.app.Headless.main(new String[] {"--rms", "memory"});
		AnimationData data = new AnimationData();
		data.load(new DataInputStream(new FileInputStream(args[0])));
		Image[] images = new Image[] {Image.createImage(new FileInputStream(args[1]))};

		// Slot 0 holds the current frame, seeded with getFrameIndex(0, 0); the other slots start
		// at zero.
		int[] state = new int[] {data.getFrameIndex(0, 0), 0, 0, 0};
		StringBuilder frames = new StringBuilder("frames:");
		boolean ended = false;
		while (!ended) {
			// With false the animation holds at its end, and advance returns true once it has
			// ended.
			ended = data.advance(state, false);
			frames.append(' ').append(state[0]);
		}
		System.out.println(frames);
		int group = state[0];
		System.out.println("anchors: " + data.getAnchor(group, 0, false) + " " + data.getAnchor(group, 0, true));

		Image screen = Image.createImage(160, 80);
		Graphics graphics = screen.getGraphics();
		data.draw(graphics, images, 40, 40, group, false, false);
		data.draw(graphics, images, 120, 40, group, true, false);

		ActorState actor = new ActorState();
		actor.maxHp = 100;
		actor.hp = 100;
		actor.interval = 10;
		actor.addHp(-30);
		// Twelve passes the interval of 10, so maxHp grows by a tenth and hp, lowered to 70 above,
		// refills: this prints hp 110/110, repeats 1.
		actor.advanceTimer(12);
		System.out.println("actor: hp " + actor.hp + "/" + actor.maxHp + ", repeats " + actor.repeatCount);

		Game.templates = new SpriteTemplate[] {new SpriteTemplate()};
		new SpriteTemplate(0).draw(graphics, 0, 0);

		int[] pixels = new int[160 * 80];
		screen.getRGB(pixels, 0, 160, 0, 0, 160, 80);
		BufferedImage out = new BufferedImage(160, 80, BufferedImage.TYPE_INT_ARGB);
		out.setRGB(0, 0, 160, 80, pixels, 0, 160);
		ImageIO.write(out, "png", new File(args[2]));
		System.exit(0);
	}
}
