/*
 * Runs the whole console program twice over scripted input and checks both its printed text and
 * the file it saves. System.in and System.out are swapped for buffers around Main.main and
 * restored in finally, so a failing run does not leave them redirected. The first session starts
 * with no file, then buys, builds, and prints maps and stats. The second session reads back what
 * the first one saved.
 */
package oblig02;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class MainTest {
	/** Runs Main over the typed lines and returns what it printed. */
	static String session(String... lines) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Every line gets a trailing newline, the last one included, so a reader asking line by
		// line sees every answer.
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
		// Autoflush and UTF-8 let the curly quotes in the asserted texts come through unchanged.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	void aWholeSessionIsSavedAndLoadedAgain() throws Exception {
		// Deleting the file first makes LotMan start from an empty grid instead of an earlier
		// run's lots.
		Files.deleteIfExists(Paths.get("oblig02.db"));
		// The first answer, "n", declines colours, so the asserted map lines contain no colour
		// codes.
		String out = session("n", "y",
				"1", "12-3", "Acme", "", "y", "a", "n",   // buy 12-3, chain on to 0-4
				"4", "0-4", "brick", "n",                // build on a bought lot
				"4", "5-5", "y", "b", "Bee", "", "a", "n", // build on a lot for sale: buy it first
				"4", "6-6", "y", "Cid", "n",             // decline its purchase: no construction asked
				"2", "3", "", "5", "6");
		assertTrue(out.contains("Company “Acme” is now the proud owner of lot 12-3"));
		assertTrue(out.contains("Company “Acme” is now the proud owner of lot 0-4"));
		assertTrue(out.contains("Company “Bee” is now the proud owner of lot 5-5"));
		assertTrue(out.contains("Lot 0-4 is the property of “Acme”. There's a brick located here."));
		// 13 by 11 lots make 143. The purchase of 6-6 was declined, so 3 lots are bought, and 2 of
		// them carry a brick.
		assertTrue(out.contains("In total, there are 143 lots of which 3 have been bought. Also, there are 2 constructions."));
		// In the constructions map, 0-4 shows a, brick being the only type, and 12-3 shows '-'
		// because it is bought with no construction. '.' marks lots for sale.
		assertTrue(out.contains("  4  a  .  .  .  .  .  .  .  .  .  .  .  .\n"));
		assertTrue(out.contains("  3  .  .  .  .  .  .  .  .  .  .  .  .  -\n"));
		assertTrue(out.contains("  2x brick\n"));
		// 2 constructions over 3 sold lots are 66.7%, which rounds to 67.
		assertTrue(out.contains("That's 67%."));

		// This session loads oblig02.db, so the lots of the first run come back with their owners
		// and constructions.
		String again = session("n", "y", "2", "6");
		assertTrue(again.contains("Lot 12-3 is the property of “Acme”. There are no constructions on this lot."));
		assertTrue(again.contains("Lot 5-5 is the property of “Bee”. There's a brick located here."));
		// The file has one line per bought lot.
		assertEquals(3, Files.readAllLines(Paths.get("oblig02.db")).size());
	}
}
