package oblig02;

/**
 * Contains:
 * - Request lot
 * - Buy next lot?...
 * - Request name (with a statistical twist <: )
 */
public class Helper {
	IO io;
	LotMan mlot;
	/** Points to a lotman */
	public Helper(LotMan mlot, IO io) {
		this.io = io;
		this.mlot = mlot;
	}
	/**
	 * @param (x, y) the current lot that the user has just bought
	 * @return [x2, y2] next lot position, or an empty array
	 */
	int[] checkBuyNext(int x, int y) {
		// Steps row-major: past the last column wraps to column 0 of the next row, e.g. bounds
		// {13,11} with x=12,y=3 gives {0,4}.
		x++;
		int[] bounds = mlot.getBounds();
		if (x >= bounds[0]) {
			y++;
			x = 0;
			// The last lot of the last row has no successor.
			if (y >= bounds[1])
				// No next lot
				return new int[0];
		}
		if (io.getb("Buy next item also", true)) {
			io.put();
			return new int[] {x, y};
		}
		return new int[0];
	}
	/**
	 * Input:  Enumerator[] {.name="son.merc", .count=3}
	 * Output: "3x son.merc"
	 * @return "Enumerator[i].count + "x " + Enumerator[i].name + \n"
	 */
	static String catEnumerator(Enumerator[] enumerators) {
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < enumerators.length; i++)
			ret.append("  " + enumerators[i].count + "x " + enumerators[i].name + "\n");
		return ret.toString();
	}
	void dumpEnumerator(Enumerator[] enumerators) {
		io.put(catEnumerator(enumerators));
	}
	/** Returns an int[2] of the lot's position */
	int[] requestLot() {
		// An empty array means no valid lot yet, so the loop repeats until parsing and the bounds
		// check both pass.
		int[] ptr = {};
		while (ptr.length == 0) {
			String input = io.gets("Input lot location");
			ptr = LotMan.parsePtr(input);
			if (ptr.length == 0 || !mlot.validPtr(ptr[0], ptr[1])) {
				io.throwError("Illegal lot location.");
				ptr = new int[0];
			}
		}
		return ptr;
	}
	/**
	 * @param owner or construction
	 * @return    the name of an owner, or a construction
	 */
	String requestName(boolean owner) {
		String subject;
		if (owner) subject = "owner";
		else subject = "construction";
		boolean existingValues = false;
		StatsBuilder stats = new StatsBuilder(mlot);
		Enumerator[] valueList = null;
		if (owner)
			valueList = stats.getOwners();
		else
			valueList = stats.getTypes();
		if (valueList.length > 0)
			existingValues = true;
		if (existingValues) {
			io.put("Existing " + subject + "s:");
			for (int i = 0; i < valueList.length; i++) {
				// Labels the entries a), b), c)...; past 26 entries the labels leave the alphabet.
				String ident = (char)(i + 'a') + ") ";
				io.put("  " + ident + valueList[i].name);
			}
		}
		String tmp = "";
		String type = null;
		while (type == null) {
			if (existingValues)
				tmp = io.gets("Identifier or " + subject + " name");
			else
				tmp = io.gets("Enter " + subject + " name");
			// A one-character input is only ever a letter pick, never a name; an out-of-range
			// letter leaves type null and asks again.
			if (tmp.length() == 1) {
				// A single letter picks one of the listed values
				int typei = tmp.toLowerCase().charAt(0) - 'a';
				if (typei >= 0 && typei < valueList.length)
					type = valueList[typei].name;
			} else if (tmp.length() > 1)
				type = tmp;
			if (type == null)
				io.throwError("Oh god how did this happen I am not good with semantics");
		}
		return type;
	}
	/** Reverses the array in place */
	static void flipArray(Object[] array) {
		// Indices meet in the middle, so an odd-length array keeps its centre element and an empty
		// one is untouched.
		for (int l = 0, r = array.length - 1; l < r; l++, r--) {
			Object tmp = array[r];
			array[r] = array[l];
			array[l] = tmp;
		}
	}
}
