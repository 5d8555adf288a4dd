/*
 * Reads a packed animation set from a stream and then steps and draws it. load must run first,
 * because it allocates every table the other methods read. It fills a table of part rectangles,
 * frame groups that place parts and hold anchor boxes, and animations made of frame and duration
 * pairs. advance moves a caller-owned int array through one animation. draw renders one frame
 * group from an image array, with flipping and clip culling.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimationData {
	private short[] parts;
	private short[][] frameParts;
	private short[][] frames;
	private short[][] altAnchors;
	private short[][] anchors;
	private byte[] frameCounts;
	public byte[] frameOffsets;
	public int version;
	public int[] indexTable;

	public final void load(DataInputStream stream) throws Exception {
		this.version = stream.readInt();
		// Each type code chooses the width of a later field for readValue. Counts are read
		// unsigned.
		int partType = readValue(stream, 0, true);
		int partCount = readValue(stream, 1, true);
		int anchorType = readValue(stream, 0, true);
		int groupCount = readValue(stream, 1, true);
		int partOffsetType = readValue(stream, 0, true);
		int frameIndexType = readValue(stream, 0, true);
		int animationCount = readValue(stream, 1, true);
		int altOffsetType = readValue(stream, 0, true);
		int indexCount = readValue(stream, 0, true);
		this.indexTable = new int[indexCount];

		for (int index = 0; index < indexCount; ++index) {
			this.indexTable[index] = stream.readUnsignedShort();
		}

		// Each part is five shorts: image index, source x, source y, width and height.
		this.parts = new short[partCount * 5];

		for (int index = 0; index < partCount * 5; ++index) {
			this.parts[index] = (short) readValue(stream, partType, true);
		}

		this.frameParts = new short[groupCount][];
		this.altAnchors = new short[groupCount][];
		this.anchors = new short[groupCount][];

		for (int index = 0; index < groupCount; ++index) {
			// A nonzero high nibble means four alt anchors follow, and a nonzero low nibble means
			// four anchors follow. An absent set stays all zeros.
			int flags = readValue(stream, 0, false);
			this.altAnchors[index] = new short[4];
			this.anchors[index] = new short[4];
			if ((flags >> 4 & 255) > 0) {
				for (int sub = 0; sub < 4; ++sub) {
					this.altAnchors[index][sub] = (short) readValue(stream, anchorType, false);
				}
			}

			if ((flags & 15) > 0) {
				for (int sub = 0; sub < 4; ++sub) {
					this.anchors[index][sub] = (short) readValue(stream, anchorType, false);
				}
			}

			int entryCount = readValue(stream, 1, true);
			// Each entry is four shorts: a flag byte, a part index, and an x and a y offset.
			this.frameParts[index] = new short[entryCount * 4];

			for (int sub = 0; sub < entryCount * 4; ++sub) {
				if (sub % 4 == 0) {
					this.frameParts[index][sub] = (short) readValue(stream, 0, true);
				} else {
					this.frameParts[index][sub] = (short) readValue(stream, partOffsetType, false);
				}
			}
		}

		this.frames = new short[animationCount][];
		this.frameCounts = new byte[animationCount];
		this.frameOffsets = new byte[animationCount * 5];

		for (int index = 0; index < animationCount; ++index) {
			int steps = readValue(stream, 1, false);
			this.frameCounts[index] = (byte) steps;
			// Entries come in pairs: a frame index, then the number of ticks that step lasts.
			this.frames[index] = new short[steps * 2];

			for (int sub = 0; sub < steps; ++sub) {
				this.frames[index][sub * 2] = (short) readValue(stream, frameIndexType, false);
				this.frames[index][sub * 2 + 1] = (short) readValue(stream, 0, false);
			}

			int flagsByte = readValue(stream, 0, false);
			// Slot 0 holds the high nibble. Slots 1 to 4 are read only when the low nibble is
			// nonzero, and otherwise stay 0.
			this.frameOffsets[index * 5 + 0] = (byte) ((flagsByte & 240) >> 4);
			if ((flagsByte & 15) != 0) {
				for (int sub = 1; sub < 5; ++sub) {
					this.frameOffsets[index * 5 + sub] = (byte) readValue(stream, altOffsetType, false);
				}
			}
		}

	}

	// type 0 = byte, 1 = short, anything else = int
	private static int readValue(DataInputStream stream, int type, boolean unsigned) throws IOException {
		if (type == 0) {
			return unsigned ? stream.readUnsignedByte() : stream.readByte();
		} else if (type == 1) {
			return unsigned ? stream.readUnsignedShort() : stream.readShort();
		} else {
			return stream.readInt();
		}
	}

	public final int getFrameIndex(int animation, int step) {
		// The frame index is masked to 0 to 255, because it is stored as a signed short.
		return this.frames[animation][step << 1] & 255;
	}

	// state: [0] current frame index, [1] animation, [2] step, [3] ticks spent on the step
	public final boolean advance(int[] state, boolean loop) {
		// With a step duration of 3, the first two calls return false. The third call moves to the
		// next step and resets the tick count.
		++state[3];
		if (state[3] < this.frames[state[1]][(state[2] << 1) + 1]) {
			return false;
		} else {
			++state[2];
			boolean ended = false;
			// Past the last step, looping wraps to step 0, and otherwise the state stays on the
			// last step. Without looping, every later expiry returns true again.
			if (state[2] > this.frameCounts[state[1]] - 1) {
				if (loop) {
					state[2] = 0;
				} else {
					--state[2];
				}

				ended = true;
			}

			state[0] = getFrameIndex(state[1], state[2]);
			state[3] = 0;
			return ended;
		}
	}

	public final void draw(Graphics graphics, Image[] images, int x, int y, int groupIndex, boolean flipX, boolean flipY) {
		short[] partEntries = this.frameParts[groupIndex];
		int clipWidth = graphics.getClipWidth();
		int clipHeight = graphics.getClipHeight();

		for (int j = 0; j < partEntries.length; j += 4) {
			// The part index is scaled by 5 to reach that part's rectangle in parts.
			int base = partEntries[j + 1] * 5;
			int flags = partEntries[j] & 255;
			short imageIndex = this.parts[base];
			short srcX = this.parts[base + 1];
			short srcY = this.parts[base + 2];
			short width = this.parts[base + 3];
			short height = this.parts[base + 4];
			// Part flag bit 1 flips horizontally, bit 2 flips vertically and bit 4 rotates. XOR
			// with the caller's flips means a double flip cancels out.
			boolean flipH = flipX ^ (flags & 1) != 0;
			boolean flipV = flipY ^ (flags & 2) != 0;
			boolean rotated = (flags & 4) != 0;
			// When the whole frame is flipped, each part's offset is mirrored around x and y.
			int px = flipX ? x - partEntries[j + 2] : x + partEntries[j + 2];
			int py = flipY ? y - partEntries[j + 3] : y + partEntries[j + 3];
			short boundW = rotated ? height : width;
			short boundH = rotated ? width : height;
			// Rotation swaps the bounding width and height. The part is shifted back by its bound
			// on each axis whose flip is set, with rotation toggling the horizontal case.
			int drawX = px - (flipH ^ rotated ? boundW : 0);
			int drawY = py - (flipV ? boundH : 0);
			// Parts outside the clip rectangle are skipped without a draw call.
			if (Utils.rectsIntersect(drawX, drawY, width, height, 0, 0, clipWidth, clipHeight)) {
				int mirror;
				int turn;
				if (rotated) {
					// The flip and rotation states are folded into one transform value for
					// Game.drawRegion.
					mirror = (flipH ? 0 : 1) + (flipV ? 2 : 0);
					turn = 4;
				} else {
					mirror = flipH ? 2 : 0;
					turn = flipV ? 1 : 0;
				}

				Game.drawRegion(graphics, images[imageIndex], srcX, srcY, width, height, mirror + turn, drawX, drawY, 0);
			}
		}

	}

	/**
	 * When mirrored, entries 0 and 2 swap and are negated. For example, anchors -5, 0, 10, 20 give
	 * -10 for index 0 and 5 for index 2.
	 */
	public final short getAnchor(int group, int index, boolean mirrored) {
		if (mirrored) {
			if (index == 0) {
				return (short) (-this.anchors[group][2]);
			} else if (index == 2) {
				return (short) (-this.anchors[group][0]);
			} else {
				return this.anchors[group][index];
			}
		} else {
			return this.anchors[group][index];
		}
	}
}
