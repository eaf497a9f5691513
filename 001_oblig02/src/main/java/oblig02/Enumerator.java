/*
 * Pairs a name with a count that starts at 1 unless given; matches ignores case, and dec is inc by
 * minus one.
 */
package oblig02;

class Enumerator {
	String name;
	int count;
	public Enumerator(String name) {
		this(name, 1);
	}
	public Enumerator(String name, int count) {
		this.name = name;
		this.count = count;
	}
	public boolean matches(String target) {
		return target.equalsIgnoreCase(name);
	}
	public void inc() {
		inc(1);
	}
	public void dec() {
		inc(-1);
	}
	public void inc(int amount) {
		count += amount;
	}
}
