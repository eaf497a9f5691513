/*
 * Unit tests of the rules behind the console program: StatsBuilder's counting and rounding,
 * LotMan's parsing and bounds of locations, and Helper's chaining to the next lot and its picking
 * of a name. Printing goes into a discarded buffer around each test, and typed builds an IO over
 * scripted answers.
 */
package oblig02;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RulesTest {
	/**
	 * Holds the real System.out, taken when the test instance is built, so that loud can put it
	 * back.
	 */
	PrintStream out = System.out;
	@BeforeEach
	void quiet() {
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
	}
	@AfterEach
	void loud() {
		System.setOut(out);
	}
	/** An IO that reads the given lines after answering "no colours". */
	static IO typed(String... lines) {
		InputStream in = System.in;
		// System.in is put back right after the IO is built. The tests below rely on the scripted
		// answers still reaching that IO.
		System.setIn(new ByteArrayInputStream(("n\n" + String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
		try {
			return new IO();
		} finally {
			System.setIn(in);
		}
	}

	@Test
	void statsCountMergeCaseSortAndRound() {
		// 13 by 11 makes 143 lots, the total checked below.
		LotMan mlot = new LotMan(13, 11);
		StatsBuilder empty = new StatsBuilder(mlot);
		assertEquals(0, empty.getOwners().length);
		assertEquals(0, empty.getSoldPerc());
		assertEquals(0, empty.getCstrPerOwnerPerc());

		// "acme" and "ACME" merge into one owner counted twice, and "hut" and "Hut" into one type.
		// The lot at 2-0 is bought with no construction.
		mlot.setOwner(0, 0, "Bob");
		mlot.setOwner(1, 0, "acme");
		mlot.setOwner(2, 0, "ACME");
		mlot.setOwner(3, 0, "Cid");
		mlot.setType(0, 0, "hut");
		mlot.setType(1, 0, "Hut");
		mlot.setType(3, 0, "cave");
		StatsBuilder stats = new StatsBuilder(mlot);
		Enumerator[] owners = stats.getOwners();
		assertEquals(3, owners.length);
		// The name kept is the first spelling met in the scan, which runs along row 0 from x 0.
		assertEquals("acme", owners[0].name);
		assertEquals(2, owners[0].count);
		assertEquals(2, stats.getTypes()[0].count);
		assertEquals(3, stats.getOwnersWithCstr().length);
		assertEquals(143, stats.getLotsTotal());
		assertEquals(4, stats.getLotsSold());
		assertEquals(3, stats.getCstrTotal());
		// 4 of 143 lots is 2.8%, which rounds to 3. 3 constructions on 4 sold lots give 75, and 3
		// of 143 is 2.1%, which rounds to 2.
		assertEquals(3, stats.getSoldPerc());
		assertEquals(75, stats.getCstrPerOwnerPerc());
		assertEquals(2, stats.getCstrPerLotPerc());
	}

	@Test
	void lotLocations() {
		assertArrayEquals(new int[] {3, 4}, LotMan.parsePtr("3-4"));
		assertEquals(0, LotMan.parsePtr("abc").length);
		assertEquals(0, LotMan.parsePtr("3 4").length);
		// A leading minus fails the digits-only pattern, so negative coordinates are never parsed.
		assertEquals(0, LotMan.parsePtr("-1-4").length);
		LotMan mlot = new LotMan(13, 11);
		// 12-10 is the last valid lot, and 13 and 11 are each one past their bound.
		assertTrue(mlot.validPtr(12, 10));
		assertFalse(mlot.validPtr(13, 0));
		assertFalse(mlot.validPtr(0, 11));
	}

	@Test
	void buyNextWrapsToTheNextRowAndEndsAtTheLastLot() {
		Helper h = new Helper(new LotMan(13, 11), typed("y", "n"));
		// The scripted "y" and "n" answer the first two calls in turn. 12-3, the end of row 3,
		// wraps to 0-4, and 12-10, the last lot, has no next lot.
		assertArrayEquals(new int[] {0, 4}, h.checkBuyNext(12, 3));
		assertEquals(0, h.checkBuyNext(5, 5).length);
		assertEquals(0, h.checkBuyNext(12, 10).length);
	}

	@Test
	void requestNamePicksByLetterAndAsksAgainOutOfRange() {
		LotMan mlot = new LotMan(13, 11);
		mlot.setOwner(0, 0, "Acme");
		mlot.setOwner(1, 0, "Bob");
		mlot.setOwner(2, 0, "bob");
		// Bob and bob merge into Bob with two lots, so Bob gets letter a and Acme letter b. "c" is
		// out of range and the name is asked for again, "A" picks Bob despite its case, and "Zed",
		// matching no letter, is taken as a new name.
		Helper h = new Helper(mlot, typed("c", "A", "Zed"));
		assertEquals("Bob", h.requestName(true));
		assertEquals("Zed", h.requestName(true));
	}
}
