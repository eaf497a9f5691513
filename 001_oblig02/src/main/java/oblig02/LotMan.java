package oblig02;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.List;

/**
 * The grid of lots; null marks a lot that is for sale.
 */
public class LotMan {
	/**
	 * Indexed [x][y], width first.
	 */
	Lot[][] lots;
	int width;
	int height;
	public LotMan(int width, int height) {
		this.width = width;
		this.height = height;
		lots = new Lot[width][height];
	}
	/**
	 * Loads the grid as Save last wrote it; with no such file the grid starts empty.
	 */
	public LotMan(int width, int height, String file) {
		this(width, height);
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
		} catch (NoSuchFileException ex) {
			// A missing file leaves the grid empty; other read errors are thrown unchecked.
			return;
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
		for (String line : lines) {
			// x, y, owner, type
			String[] col = line.split("\t", 4);
			int x = Integer.parseInt(col[0]);
			int y = Integer.parseInt(col[1]);
			// Owner first, because setType needs the Lot that setOwner creates.
			setOwner(x, y, col[2]);
			setType(x, y, col[3]);
		}
	}
	/**
	 * "x-y" gives {x, y}; anything else an empty array.
	 */
	static int[] parsePtr(String input) {
		input = input.trim();
		// Rejects signs and spaces, so "-1-4" and "3 4" give an empty array.
		if (!input.matches("\\d+-\\d+"))
			return new int[0];
		String[] parts = input.split("-");
		try {
			// Digits that overflow an int, as in "99999999999-1", land in the catch.
			return new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
		} catch (NumberFormatException ex) {
			return new int[0];
		}
	}
	boolean validPtr(int x, int y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}
	int[] getBounds() {
		return new int[] {width, height};
	}
	boolean isAvailable(int x, int y) {
		// All the getters need a valid location; getOwner and getType also need a bought lot.
		return lots[x][y] == null;
	}
	String getOwner(int x, int y) {
		return lots[x][y].owner;
	}
	String getType(int x, int y) {
		return lots[x][y].type;
	}
	/** Buys the lot, or gives it a new owner; a construction on it stays. */
	void setOwner(int x, int y, String owner) {
		if (lots[x][y] == null)
			lots[x][y] = new Lot(owner);
		else
			lots[x][y].owner = owner;
	}
	void setType(int x, int y, String type) {
		lots[x][y].type = type;
	}
	/**
	 * Compares ignoring case.
	 */
	boolean hasOwnerLike(String owner) {
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (lots[x][y] != null && lots[x][y].owner.equalsIgnoreCase(owner))
					return true;
		return false;
	}
	/**
	 * Writes every bought lot, one a line: x, y, owner and type, tab-separated.
	 * @return false if the file could not be written
	 */
	boolean Save(String file) {
		StringBuilder out = new StringBuilder();
		// Rows in order, then columns, so the file lists lots in map order.
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				if (lots[x][y] != null)
					out.append(x + "\t" + y + "\t" + lots[x][y].owner + "\t" + lots[x][y].type + "\n");
		try {
			Files.write(Paths.get(file), out.toString().getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException ex) {
			return false;
		}
	}
	/**
	 * The grid with each lot's owner (or construction) as the letter that Helper.requestName
	 * lists it under, '.' for sale and '-' for no construction, and the legend below.
	 */
	String drawMap(IO io, boolean owners) {
		StatsBuilder stats = new StatsBuilder(this);
		Enumerator[] legend = owners ? stats.getOwners() : stats.getTypes();
		// Three spaces line up with the "%3d" row labels; each cell "  " + one letter is three
		// wide, as are the column numbers.
		StringBuilder map = new StringBuilder("   ");
		for (int x = 0; x < width; x++)
			map.append(String.format("%3d", x));
		map.append("\n");
		for (int y = 0; y < height; y++) {
			map.append(String.format("%3d", y));
			for (int x = 0; x < width; x++) {
				String cell = ".";
				if (lots[x][y] != null) {
					String name = owners ? lots[x][y].owner : lots[x][y].type;
					cell = "-";
					// The letter is the legend index, 'a' for the most common. A lot with no
					// construction has no legend entry, since empty types are not counted, and
					// stays '-'.
					for (int i = 0; i < legend.length; i++)
						if (legend[i].matches(name))
							cell = io.colour(4) + (char)(i + 'a') + io.colour(-1);
				}
				map.append("  " + cell);
			}
			map.append("\n");
		}
		map.append("\n");
		for (int i = 0; i < legend.length; i++)
			map.append("  " + io.colour(4) + (char)(i + 'a') + io.colour(-1) + ") " + legend[i].name + "\n");
		return map.toString();
	}
}
