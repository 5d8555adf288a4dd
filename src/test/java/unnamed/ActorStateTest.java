/*
 * Checks that hp and mp are clamped between zero and their maxima, and that the timer only
 * accumulates below the interval but, on reaching it, resets, counts a repeat and grows the stats
 * by a tenth with hp and mp refilled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActorStateTest {
	private static ActorState actor() {
		ActorState actor = new ActorState();
		actor.maxHp = 100;
		actor.hp = 40;
		actor.maxMp = 50;
		actor.mp = 10;
		actor.attack = 20;
		actor.defense = 30;
		actor.magic = 9;
		actor.interval = 10;
		return actor;
	}

	@Test
	public void hpAndMpStayWithinZeroAndMax() {
		ActorState actor = actor();
		// 40 + 70 = 110 is cut to 100, and 10 - 11 = -1 is raised to 0.
		actor.addHp(70);
		actor.addMp(-11);
		assertEquals(100, actor.hp);
		assertEquals(0, actor.mp);
		actor.addHp(-101);
		actor.addMp(60);
		assertEquals(0, actor.hp);
		assertEquals(50, actor.mp);
	}

	@Test
	public void timerBelowTheIntervalOnlyAddsTime() {
		ActorState actor = actor();
		actor.advanceTimer(9);
		assertEquals(9, actor.timer);
		assertFalse(actor.done);
		assertEquals(0, actor.repeatCount);
		assertEquals(40, actor.hp);
		assertEquals(100, actor.maxHp);
	}

	@Test
	public void timerAtTheIntervalRaisesStatsAndRefills() {
		ActorState actor = actor();
		actor.advanceTimer(4);
		// 4 + 8 = 12 passes the interval of 10.
		actor.advanceTimer(8);
		assertTrue(actor.done);
		assertEquals(0, actor.timer);
		assertEquals(1, actor.repeatCount);
		assertEquals(110, actor.maxHp);
		assertEquals(110, actor.hp);
		assertEquals(55, actor.maxMp);
		assertEquals(55, actor.mp);
		assertEquals(22, actor.attack);
		assertEquals(33, actor.defense);
		// 9 / 10 is 0 in integer division, so magic does not grow.
		assertEquals(9, actor.magic);
	}
}
