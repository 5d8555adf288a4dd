/*
 * Plain item record, with name and description starting as empty strings rather than null.
 */
package unnamed;

public final class ItemInfo {
	public byte type;
	public String name = "";
	public String description = "";
	public byte quality;
	public short price;
	public byte level;
	public byte rank;
	public byte slot;
	public short attack;
	public byte category;
	public byte durability;
	public short weight;
	public short value;
}
