/*
 * Builds an animation file by hand, loads it, and checks the header and frame offsets, how advance
 * steps, holds and loops, the two anchor sets, and where a part lands when drawn plain, mirrored
 * and turned. Drawing goes through a fresh 10x10 screen that is read back as pixels, where
 * anything unpainted stays white. The last test checks that parts lying outside the screen leave
 * it blank and that rectangles touching at an edge do not overlap.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class AnimationDataTest {
	private static final int WHITE = 0xffffffff;
	private static final int RED = 0xffff0000;
	private static final int GREEN = 0xff00ff00;
	private static Image[] images;

	@BeforeClass
	public static void startDevice() {
		org.microemu.app.Headless.main(new String[] {"--rms", "memory"});
		// A 4x2 part: red on the left half, green on the right.
		Image part = Image.createImage(4, 2);
		Graphics graphics = part.getGraphics();
		graphics.setColor(0xff0000);
		graphics.fillRect(0, 0, 2, 2);
		graphics.setColor(0x00ff00);
		graphics.fillRect(2, 0, 2, 2);
		images = new Image[] {part};
	}

	// One part, two groups (0 plain with anchors, 1 turned with alt anchors), one animation.
	private static AnimationData load() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(7);
		out.writeByte(1); // parts are shorts
		out.writeShort(1);
		out.writeByte(0); // anchors are bytes
		out.writeShort(2);
		out.writeByte(0); // entry offsets are bytes
		out.writeByte(0); // frame indexes are bytes
		out.writeShort(1);
		out.writeByte(0); // frame offsets are bytes
		out.writeByte(1);
		out.writeShort(500);
		for (int value : new int[] {0, 0, 0, 4, 2}) {
			out.writeShort(value);
		}
		out.write(new byte[] {0x01, -4, 1, 6, 2});
		out.writeShort(1);
		out.write(new byte[] {0, 0, 0, 0});
		out.write(new byte[] {0x10, 9, 9, 9, 9});
		out.writeShort(1);
		out.write(new byte[] {4, 0, 0, 0});
		out.writeShort(3);
		out.write(new byte[] {0, 1, -1, 2, 1, 1});
		out.write(new byte[] {0x31, 5, -6, 7, 8});
		AnimationData data = new AnimationData();
		data.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return data;
	}

	/**
	 * Pixels come back row by row, so the pixel at column c and row r is at index r * 10 + c.
	 */
	private static int[] drawn(AnimationData data, int x, int y, int group, boolean flipX, boolean flipY) {
		Image screen = Image.createImage(10, 10);
		data.draw(screen.getGraphics(), images, x, y, group, flipX, flipY);
		int[] pixels = new int[100];
		screen.getRGB(pixels, 0, 10, 0, 0, 10, 10);
		return pixels;
	}

	@Test
	public void loadsTheHeaderAndFrameOffsets() throws Exception {
		AnimationData data = load();
		assertEquals(7, data.version);
		assertArrayEquals(new int[] {500}, data.indexTable);
		assertArrayEquals(new byte[] {3, 5, -6, 7, 8}, data.frameOffsets);
		// A negative byte comes back masked.
		assertEquals(255, data.getFrameIndex(0, 1));
	}

	@Test
	public void advancesThroughStepsThenHoldsOrLoops() throws Exception {
		AnimationData data = load();
		int[] state = new int[4];
		// From an all-zero state the frame reads 255 for two steps, then 1; the fourth step
		// reports the end and holds on 1.
		assertFalse(data.advance(state, false));
		assertEquals(255, state[0]);
		assertFalse(data.advance(state, false));
		assertEquals(255, state[0]);
		assertFalse(data.advance(state, false));
		assertEquals(1, state[0]);
		assertTrue(data.advance(state, false));
		assertEquals(1, state[0]);
		assertEquals(2, state[2]);
		// Passing true restarts the ended animation, zeroing the frame and slot 2 while still
		// returning true.
		assertTrue(data.advance(state, true));
		assertEquals(0, state[0]);
		assertEquals(0, state[2]);
	}

	@Test
	public void mirrorsAnchors() throws Exception {
		AnimationData data = load();
		assertEquals(-4, data.getAnchor(0, 0, false));
		assertEquals(-6, data.getAnchor(0, 0, true));
		assertEquals(4, data.getAnchor(0, 2, true));
		assertEquals(1, data.getAnchor(0, 1, true));
		// Group 1 holds only alt anchors, so its anchors stay zero.
		assertEquals(0, data.getAnchor(1, 0, false));
	}

	@Test
	public void drawsPlainMirroredAndTurned() throws Exception {
		AnimationData data = load();
		int[] plain = drawn(data, 5, 5, 0, false, false);
		// Group 0 puts the 4x2 part with its top-left at (5,5): columns 5 to 8 of rows 5 and 6 are
		// painted, column 4 and row 7 are not, and green fills the right half.
		assertEquals(WHITE, plain[5 * 10 + 4]);
		assertEquals(RED, plain[5 * 10 + 5]);
		assertEquals(GREEN, plain[6 * 10 + 8]);
		assertEquals(WHITE, plain[7 * 10 + 5]);
		int[] mirrored = drawn(data, 5, 5, 0, true, false);
		// Mirrored, the part covers columns 1 to 4 and ends just left of x, with green now on the
		// left at 1 and red on the right at 4.
		assertEquals(GREEN, mirrored[5 * 10 + 1]);
		assertEquals(RED, mirrored[5 * 10 + 4]);
		assertEquals(WHITE, mirrored[5 * 10 + 5]);
		// Turned a quarter clockwise, 2x4, its right edge at x.
		int[] turned = drawn(data, 5, 5, 1, false, false);
		// It covers columns 3 and 4 of rows 5 to 8, with red, the former left half, at the top and
		// green at the bottom; row 9 stays white.
		assertEquals(RED, turned[5 * 10 + 3]);
		assertEquals(GREEN, turned[8 * 10 + 4]);
		assertEquals(WHITE, turned[5 * 10 + 5]);
		assertEquals(WHITE, turned[9 * 10 + 3]);
	}

	@Test
	public void culledPartsAreDrawnNowhere() throws Exception {
		AnimationData data = load();
		int[] blank = new int[100];
		java.util.Arrays.fill(blank, WHITE);
		// At x -4 the plain part spans columns -4 to -1, entirely left of the screen.
		assertArrayEquals(blank, drawn(data, -4, 5, 0, false, false));
		// The turned part's last row would show at y 0, but culling uses its unswapped height.
		assertArrayEquals(blank, drawn(data, 5, -3, 1, false, false));
		// For 4x2 rectangles at (0,0) and (3,1): 0 < 7, 3 < 4, 0 < 3 and 1 < 2, so they overlap.
		assertTrue(Utils.rectsIntersect(0, 0, 4, 2, 3, 1, 4, 2));
		// Touching at an edge, on each side, is no overlap.
		assertFalse(Utils.rectsIntersect(0, 0, 4, 2, 4, 0, 4, 2));
		assertFalse(Utils.rectsIntersect(4, 0, 4, 2, 0, 0, 4, 2));
		assertFalse(Utils.rectsIntersect(0, 0, 4, 2, 0, 2, 4, 2));
		assertFalse(Utils.rectsIntersect(0, 2, 4, 2, 0, 0, 4, 2));
	}
}
