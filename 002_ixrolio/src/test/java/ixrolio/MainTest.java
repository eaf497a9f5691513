/*
 * Drives Main's quiz by sending synthetic key presses straight to its listener and checking the
 * typed text, the matched entry and the shown word, then separately checks the S trim, write and
 * read calls.
 */
package ixrolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Random;

import org.junit.jupiter.api.Test;

class MainTest {

	Main quiz = new Main();

	/**
	 * Each key code becomes a KEY_PRESSED event with no character, so the listener must read key
	 * codes; call only after the listener is built.
	 */
	void press(int... keys) {
		for(int key : keys)
			quiz.penis.keyPressed(new KeyEvent(quiz.jf, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	void keysTypeMatchAndMoveOn() {
		quiz.jf = new JFancy(true);
		quiz.rnd = new Random(1);
		quiz.data = new String[][] {{"α", "alpha", "a"}, {"β", "beta"}};
		quiz.target = 1;
		quiz.jf.word = "β";
		quiz.makeTheMotherfuckingKeyListener();

		press(KeyEvent.VK_B, KeyEvent.VK_E, KeyEvent.VK_X);
		assertEquals("BEX", quiz.jf.typed);
		// Backspace drops the X and the digit is expected to be ignored.
		press(KeyEvent.VK_BACK_SPACE, KeyEvent.VK_1);
		assertEquals("BE", quiz.jf.typed);
		// Space clears the typed text; "A" matches row zero's extra answer without changing the
		// word.
		press(KeyEvent.VK_SPACE, KeyEvent.VK_A);
		assertEquals("A", quiz.jf.typed);
		assertEquals("α", quiz.jf.match);
		assertEquals("β", quiz.jf.word);

		press(KeyEvent.VK_SPACE, KeyEvent.VK_B, KeyEvent.VK_E, KeyEvent.VK_T, KeyEvent.VK_A);
		assertEquals("", quiz.jf.typed);
		assertEquals("β", quiz.jf.match);

		// Enter may pick a new word, so the old one is saved to find the expected answer.
		String word = quiz.jf.word;
		press(KeyEvent.VK_ENTER);
		assertEquals(quiz.data[word.equals("α") ? 0 : 1][1], quiz.jf.typed);
		press(KeyEvent.VK_X, KeyEvent.VK_ENTER);
		assertEquals("", quiz.jf.typed);
	}

	@Test
	void trimWriteAndRead() {
		assertEquals("a b", S.trim("\n a b \n\n", ' ', '\n'));
		assertEquals("", S.trim("  ", ' '));
		assertEquals("", S.trim("", ' '));
		assertTrue(S.write("ixrolio-test.txt", "α alpha\nβ beta\n"));
		assertEquals("α alpha\nβ beta\n", S.read("ixrolio-test.txt"));
		assertNull(S.read("no-such-file.txt"));
	}
}
