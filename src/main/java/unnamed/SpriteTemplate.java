/*
 * Holds one sprite template's stats, names and tile frame, and draws that frame. New instances are
 * made in one of two ways: cloned from an entry of Game.templates by array index, or cloned from
 * an existing instance through copy(). Both ways copy every field one at a time, so any new field
 * must be added to both.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteTemplate {
    public short cost;
    public short defense;
    public short index;
    public short damage;
    public short scale;
    public String name;
    public String label;
    public short kind;
    public byte level;
    public byte frame;
    public byte layer;
    public byte group;
    public byte slot;
    public byte speed;
    public byte count;

    /**
     * Index and level of -1 mark a template not yet filled in; scale starts at 1.
     */
    public SpriteTemplate() {
        this.name = "";
        this.label = "";
        this.scale = 1;
        this.index = -1;
        this.level = -1;
    }

    /**
     * An index outside Game.templates throws ArrayIndexOutOfBoundsException. The defaults set
     * first are all overwritten by the copied values.
     */
    public SpriteTemplate(final int templateIndex) {
        this.name = "";
        this.label = "";
        this.scale = 1;
        this.index = -1;
        final SpriteTemplate sprite = Game.templates[templateIndex];
        this.index = sprite.index;
        this.name = sprite.name;
        this.label = sprite.label;
        this.level = sprite.level;
        this.kind = sprite.kind;
        this.frame = sprite.frame;
        this.layer = sprite.layer;
        this.group = sprite.group;
        this.slot = sprite.slot;
        this.cost = sprite.cost;
        this.damage = sprite.damage;
        this.defense = sprite.defense;
        this.speed = sprite.speed;
        this.count = sprite.count;
        this.scale = sprite.scale;
    }

    /**
     * The name and label strings are shared with this instance, which is harmless because Java
     * strings are immutable.
     */
    public final SpriteTemplate copy() {
        final SpriteTemplate sprite = new SpriteTemplate();
        sprite.index = this.index;
        sprite.name = this.name;
        sprite.label = this.label;
        sprite.level = this.level;
        sprite.kind = this.kind;
        sprite.frame = this.frame;
        sprite.layer = this.layer;
        sprite.group = this.group;
        sprite.slot = this.slot;
        sprite.cost = this.cost;
        sprite.damage = this.damage;
        sprite.defense = this.defense;
        sprite.speed = this.speed;
        sprite.count = this.count;
        sprite.scale = this.scale;
        return sprite;
    }

    // Draws this template's 16x16 frame from image 25 at (x, y).
    public final void draw(final Graphics graphics, final int x, final int y) {
        // Only the frame byte varies per template; it selects the tile drawn.
        Game.drawTile(graphics, this.frame, Game.getImage(25), x, y, 0, 0, 16, 16);
    }
}
