/*
 * Holds one actor's mutable stats and timing. addHp and addMp clamp their pools into zero to max.
 * advanceTimer counts ticks until the interval is reached, then sets done, counts a repeat, calls
 * Game.refreshStats and refills both pools.
 */
package unnamed;

public final class ActorState {
	public String name;
	public byte kind;
	public byte repeatCount;
	public byte direction;
	public int posX;
	public int maxHp;
	public int hp;
	public int maxMp;
	public int mp;
	public int interval;
	public int timer;
	public int attack;
	public int defense;
	public int magic;
	public byte element;
	public byte[] buffer;
	public short speed;
	public String title;
	public String icon;
	public String tag;
	public String sound;
	public String effect;
	public String image;
	public String model;
	public byte flag;
	public boolean alive;
	public boolean done;
	public byte stance;

	public ActorState() {
		// Every new actor starts with a two-byte buffer, so it is never null after construction.
		this.buffer = new byte[2];
	}

	public final void addHp(int amount) {
		this.hp += amount;
		// The result is clamped to the range 0 to maxHp, for example hp 90 with maxHp 100 plus 20
		// gives 100, and minus 150 gives 0.
		if (this.hp > this.maxHp) {
			this.hp = this.maxHp;
		}

		if (this.hp < 0) {
			this.hp = 0;
		}

	}

	public final void addMp(int amount) {
		this.mp += amount;
		if (this.mp > this.maxMp) {
			this.mp = this.maxMp;
		}

		if (this.mp < 0) {
			this.mp = 0;
		}

	}

	public final void advanceTimer(int amount) {
		this.timer += amount;
		// When the timer is at or past the interval, any extra ticks are dropped because the timer
		// resets to 0.
		if (this.timer >= this.interval) {
			this.done = true;
			this.timer = 0;
			++this.repeatCount;

			try {
				// Any exception is swallowed, so the refill below still runs. The refill clamps
				// against maxHp and maxMp as they stand after this call.
				Game.refreshStats(this);
			} catch (Exception ex) {
			}

			// Adding the full maximum always fills the pool to the top, because addHp and addMp
			// clamp it.
			this.addHp(this.maxHp);
			this.addMp(this.maxMp);
		}

	}
}
