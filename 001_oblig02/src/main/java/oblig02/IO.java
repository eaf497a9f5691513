package oblig02;

import java.util.Scanner;

/**
 * The input/output manager.
 */
public class IO {
	boolean useColours = false;
	Scanner kb = new Scanner(System.in);
	public IO() {
		// Colour escapes are switched on only if the user answers yes, which is also the default.
		useColours = getb("Are you using Linux", true);
	}
	public void put() {put("");}
	public void put(String text) {
		puts(text + "\n");
	}
	public void puts(String text) {
		System.out.print(text);
	}
	/** Returns an integer, or Integer.MIN_VALUE if the input is not one. */
	public int get() {
		// Integer.MIN_VALUE marks unparsable input, so it cannot itself be read as a real answer.
		int ret = Integer.MIN_VALUE;
		String val = gets();
		try {
			ret = Integer.parseInt(val);
		} catch (Exception ex) { }
		return ret;
	}
	/**
	 * Prompts for and returns an integer
	 */
	public int get(String query) {
		puts(colour(2) + query + ": ");
		return get();
	}
	public int get(String query, int min, int max) {
		query = query + " [" + min + "," + max + "]";
		int ret = get(query);
		// MIN_VALUE from bad input falls below any sensible min and triggers a retry.
		while (ret < min || ret > max) {
			throwError("You're doing it wrong.");
			ret = get(query);
		}
		return ret;
	}
	/** Returns a line of input */
	public String gets() {
		puts(colour(3));
		String ret = kb.nextLine();
		// Resets colour after the input colour set before reading.
		puts(colour(-1));
		return ret;
	}
	/**
	 * Prompts for and returns a line of input
	 */
	public String gets(String query) {
		puts(colour(2) + query + ": ");
		return gets();
	}
	/** Returns yes or no */
	public boolean getb(String query, boolean defaultReply) {
		while (true) {
			String append = " [y/n]? ";
			// The default answer is shown in upper case; an empty reply returns it.
			if (defaultReply) append = append.replace("y", "Y");
			else append = append.replace("n", "N");
			puts(colour(2) + query + append);
			String reply = gets();
			if (reply.length() == 0)
				return defaultReply;
			// Only a single y or n in either case is accepted; anything else reprompts.
			if (reply.toLowerCase().equals("y"))
				return true;
			if (reply.toLowerCase().equals("n"))
				return false;
			throwError("You're doing it wrong.");
		}
	}
	String colour(final int code) {
		if (useColours) {
			// Non-negative codes become bold ANSI foreground colours 30 to 37; negative resets.
			if (code >= 0)
				return "\033[1;3" + code + "m";
			else
				return "\033[0m";
		}
		return "";
	}
	/** Prints the error in red. */
	void throwError(String error) {
		put(colour(1) + error + colour(-1));
	}
}
