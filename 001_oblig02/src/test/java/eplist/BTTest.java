/*
 * Checks that BT.add returns true for a state not seen before and false for a repeat. Prefixes
 * such as {2, 1} and {2, 1, 0} count as distinct, because BTN.compareTo orders by length once the
 * shared elements are equal.
 */
package eplist;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BTTest {
	@Test
	void addTellsNewStatesFromSeenOnes() {
		BT seen = new BT();
		assertTrue(seen.add(new int[] {2, 1, 0}));
		assertTrue(seen.add(new int[] {1, 2, 0}));
		assertTrue(seen.add(new int[] {2, 1}));
		assertTrue(seen.add(new int[] {2, 1, 0, 3}));
		assertTrue(seen.add(new int[] {3}));
		assertFalse(seen.add(new int[] {1, 2, 0}));
		assertFalse(seen.add(new int[] {2, 1}));
		assertTrue(seen.add(new int[] {1, 2, 1}));
	}
}
