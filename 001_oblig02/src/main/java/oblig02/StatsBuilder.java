/*
 * Walks every lot of a LotMan once, row by row, and tallies three lists of Enumerator: owners of
 * bought lots, construction types, and owners of lots that carry a construction. It also keeps
 * totals of all lots, bought lots and constructions, from which the percentages are taken. The
 * counts are fixed when the constructor runs, so a change to the LotMan later needs a new
 * StatsBuilder.
 */
package oblig02;

import java.util.ArrayList;

/**
 * Counts owners and constructions of a LotMan as it is when built.
 */
public class StatsBuilder {
	ArrayList<Enumerator> owners = new ArrayList<Enumerator>();
	ArrayList<Enumerator> types = new ArrayList<Enumerator>();
	ArrayList<Enumerator> ownersWithCstr = new ArrayList<Enumerator>();
	int lotsTotal = 0, lotsSold = 0, cstrTotal = 0;
	public StatsBuilder(LotMan mlot) {
		int[] bounds = mlot.getBounds();
		for (int y = 0; y < bounds[1]; y++) {
			for (int x = 0; x < bounds[0]; x++) {
				lotsTotal++;
				if (mlot.isAvailable(x, y))
					continue;
				lotsSold++;
				count(owners, mlot.getOwner(x, y));
				String type = mlot.getType(x, y);
				// Only a non-empty type counts as a construction, so a bought lot with type ""
				// adds to lotsSold and owners but to none of the construction tallies.
				if (type.length() > 0) {
					cstrTotal++;
					count(types, type);
					count(ownersWithCstr, mlot.getOwner(x, y));
				}
			}
		}
	}
	/** Counts one more of name, matched ignoring case */
	static void count(ArrayList<Enumerator> list, String name) {
		// A linear scan, one pass per name. The first spelling met is the one kept: with "acme"
		// met before "ACME", the entry stays "acme" with a count of 2.
		for (Enumerator e : list)
			if (e.matches(name)) {
				e.inc();
				return;
			}
		list.add(new Enumerator(name));
	}
	/** Most first */
	static Enumerator[] sorted(ArrayList<Enumerator> list) {
		Enumerator[] ret = Mergesort.sort(list).toArray(new Enumerator[0]);
		Helper.flipArray(ret);
		return ret;
	}
	Enumerator[] getOwners() {
		return sorted(owners);
	}
	Enumerator[] getTypes() {
		return sorted(types);
	}
	Enumerator[] getOwnersWithCstr() {
		return sorted(ownersWithCstr);
	}
	int getLotsTotal() {
		return lotsTotal;
	}
	int getLotsSold() {
		return lotsSold;
	}
	int getCstrTotal() {
		return cstrTotal;
	}
	/** part of whole as a whole percent; 0 where whole is 0 */
	static int perc(int part, int whole) {
		if (whole == 0)
			return 0;
		// Multiplying by 100f keeps the division in float, so the result is rounded rather than
		// truncated: 4 of 143 is 2.797 and gives 3, and 3 of 4 gives 75.
		return Math.round(100f * part / whole);
	}
	int getSoldPerc() {
		return perc(lotsSold, lotsTotal);
	}
	int getCstrPerOwnerPerc() {
		// The divisor is sold lots, not the number of owners: 3 constructions on 4 sold lots give
		// 75.
		return perc(cstrTotal, lotsSold);
	}
	int getCstrPerLotPerc() {
		return perc(cstrTotal, lotsTotal);
	}
}
