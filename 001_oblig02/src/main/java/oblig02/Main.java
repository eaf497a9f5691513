/*
 * Runs a console menu for selling lots. It builds an IO, then a LotMan (loaded from a database
 * file or left empty), then a Helper, and keeps all three in static fields that every method
 * shares. Buying and building each ask Helper for a lot and a name, update LotMan, and may then
 * recurse onto the next lot offered by checkBuyNext. Listing reads LotMan directly, and statistics
 * go through StatsBuilder.
 */
package oblig02;

public class Main {
	static IO io;
	static LotMan mlot;
	static Helper h;
	public static void main(String[] args) {
		io = new IO();
		// [ Load the saved database or start empty ]
		if (io.getb("Load last database", true))
			mlot = new LotMan(13, 11, "oblig02.db");
		else
			mlot = new LotMan(13, 11);
		h = new Helper(mlot, io);
		io.put();
		boolean GTFO = false;
		while (!GTFO) {
			io.put(io.colour(4) + "-=+> KINGSHILL LOTSALE <+=-");
			io.put(io.colour(-1));
			io.put("You may pick amongst the following.");
			io.put();
			io.put("  1) Buy lot");
			io.put("  2) List data");
			io.put("  3) Draw map");
			io.put("  4) New house");
			io.put("  5) Statistics");
			io.put("  6) Quit");
			io.put();
			int opt = io.get("Choose wisely", 1, 6);
			// An empty array makes buyLot prompt for the lot.
			if (opt==1) buyLot(new int[0], true);
			if (opt==2) listData();
			if (opt==3) {
				// Draws the map with true, waits for any input line, then draws it again with
				// false.
				io.put(mlot.drawMap(io, true));
				io.get();
				io.put(mlot.drawMap(io, false));
			}
			if (opt==4) newHouse(new int[0]);
			if (opt==5) getStats();
			if (opt==6)
				if (mlot.Save("oblig02.db") || io.getb("Unable to save! Continue anyhow", false))
					GTFO = true;
			io.put();
		}
	}
	static void buyLot(int[] ptr, boolean queryBuyNext) {
		if (ptr.length == 0)
			ptr = h.requestLot();
		// ptr is either read from the user or passed in by a recursive call from checkBuyNext.
		int x = ptr[0];
		int y = ptr[1];
		// [ Request name/owner from user ]
		boolean hasOwner = !mlot.isAvailable(x, y);
		String owner = h.requestName(true);
		// Re-entering the current owner, in any letter case, is rejected and nothing changes.
		if (hasOwner && owner.equalsIgnoreCase(mlot.getOwner(x, y))) {
			io.throwError("“" + mlot.getOwner(x, y) + "” is already enlisted as the owner of this lot!");
			return;
		} else if (hasOwner && !io.getb("This lot's the property of “" + mlot.getOwner(x, y) + "”. Are you sure you wish to change owner", true))
			return;
		// An owner name that hasOwnerLike rejects needs confirmation before it is set.
		if (!mlot.hasOwnerLike(owner))
			if (!io.getb("New owner... Continue", true))
				return;
		mlot.setOwner(x, y, owner);
		io.put("Company “" + owner + "” is now the proud owner of lot " + x + "-" + y + " :D");
		// newHouse passes false so that only its own checkBuyNext loop offers the next lot. Each
		// accepted lot adds one recursion level.
		if (queryBuyNext) {
			ptr = h.checkBuyNext(x, y);
			if (ptr.length > 0)
				buyLot(ptr, true);
		}
	}
	static void listData() {
		int[] bounds = mlot.getBounds();
		int bx = bounds[0];
		int by = bounds[1];
		int totalLots = 0, totalBought = 0, totalConstructions = 0;
		for (int y = 0; y < by; y++) {
			for (int x = 0; x < bx; x++) {
				totalLots++;
				if (!mlot.isAvailable(x, y)) {
					totalBought++;
					String type = mlot.getType(x, y);
					String owner = mlot.getOwner(x, y);
					io.puts("Lot " + x + "-" + y + " is the property of “" + owner + "”. ");
					if (type.length() > 0) {
						totalConstructions++;
						io.put("There's a " + type + " located here.");
					} else
						io.put("There are no constructions on this lot.");
				}
			}
		}
		System.out.println("In total, there are " + totalLots + " lots of which " + totalBought + " have been bought. Also, there are " + totalConstructions + " constructions.");
	}
	static void newHouse(int[] ptr) {
		if (ptr.length == 0)
			ptr = h.requestLot();
		int x = ptr[0];
		int y = ptr[1];
		// [ Buy lot when necessary ]
		if (mlot.isAvailable(x, y)) {
			// buyLot can still return early, for example on a declined owner change, so the lot is
			// checked again below.
			if (io.getb("This lot hasn't been bought yet. Buy now", true))
				buyLot(ptr, false);
			else
				return;
			if (mlot.isAvailable(x, y))
				return;
			io.put();
		} else
			io.put("FYI, the owner of this lot is “" + mlot.getOwner(x, y) + "”.");
		String type = h.requestName(false);
		mlot.setType(x, y, type);
		io.put("DUE TO SOME UNEXPLAINABLE FANTASTIC SCIENCE, THIS LOT NOW HAS A " + type + ".");
		// checkBuyNext moves x forward and wraps to the next row; with a width of 13 from
		// getBounds, lot 12-0 is followed by 0-1.
		ptr = h.checkBuyNext(x, y);
		if (ptr.length > 0)
			newHouse(ptr);
	}
	static void getStats() {
		// Owner, type and percentage figures all come from one StatsBuilder snapshot of mlot.
		StatsBuilder stats = new StatsBuilder(mlot);
		Enumerator[] constr = stats.getTypes();
		io.put("All housetypes (" + constr.length + "), sorted by popularity:");
		h.dumpEnumerator(constr);
		Enumerator[] company = stats.getOwners();
		io.put("All companies (" + company.length + "), sorted by lot count:");
		h.dumpEnumerator(company);
		Enumerator[] companyc = stats.getOwnersWithCstr();
		io.put("All companies (" + companyc.length + "), sorted by house count:");
		h.dumpEnumerator(companyc);
		io.put("In total, there are " + stats.getLotsTotal() + " lots on our premises.");
		io.put("Out of these, " + stats.getLotsSold() + " have been sold. That's " + stats.getSoldPerc() + "%.");
		io.put("Out of these, " + stats.getCstrTotal() + " have constructions. That's " + stats.getCstrPerOwnerPerc() + "%.");
		io.put("In total, " + stats.getCstrPerLotPerc() + "% of all lots have a construction of sorts.");
	}
}
