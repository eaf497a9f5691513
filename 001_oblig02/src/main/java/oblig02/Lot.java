/*
 * Holds a lot's owner and construction type; the type starts empty.
 */
package oblig02;

public class Lot {
	String owner;
	String type;
	public Lot(String owner) {
		this.owner = owner;
		type = "";
	}
}
