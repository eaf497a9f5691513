package oblig02;

import java.util.ArrayList;

/**
 * Sorts enumerators by count, ascending.
 */
public class Mergesort {
	public static ArrayList<Enumerator> sort(ArrayList<Enumerator> alenum) {
		if (alenum.size() <= 1)
			return alenum;
		// Split
		int middle = alenum.size() / 2;
		ArrayList<Enumerator> left = new ArrayList<Enumerator>();
		for (int i = 0; i < middle; i++)
			left.add(alenum.get(i));
		left = sort(left);
		ArrayList<Enumerator> right = new ArrayList<Enumerator>();
		for (int i = middle; i < alenum.size(); i++)
			right.add(alenum.get(i));
		right = sort(right);
		// If the largest left count is not above the smallest right count, the halves are already
		// ordered and are joined without merging.
		if (left.get(left.size() - 1).count > right.get(0).count)
			alenum = merge(left, right);
		else {
			// Highest left value <= lowest right value; already in order
			alenum = left;
			alenum.addAll(right);
		}
		return alenum;
	}
	/** 
	 * Merges two sorted lists
	 * @note     Returns in ascending order of count;
	 *           both input lists are emptied
	 */
	static ArrayList<Enumerator> merge(ArrayList<Enumerator> left, ArrayList<Enumerator> right) {
		ArrayList<Enumerator> ret = new ArrayList<Enumerator>();
		while (left.size() > 0 && right.size() > 0) {
			// Taking from the left on ties keeps equal counts in their original order, so the sort
			// is stable.
			if (left.get(0).count <= right.get(0).count) {
				ret.add(left.get(0));
				// Removing from the front shifts the list each time, making each merge quadratic
				// in its length.
				left.remove(0);
			} else {
				ret.add(right.get(0));
				right.remove(0);
			}
		}
		while (left.size() > 0) {
			ret.add(left.get(0));
			left.remove(0);
		}
		while (right.size() > 0) {
			ret.add(right.get(0));
			right.remove(0);
		}
		return ret;
	}
}
