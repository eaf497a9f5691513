package eplist;

/**
 * A node of BT holding one int[] state.
 */
class BTN {
	int[] state;
	BTN left = null;
	BTN right = null;
	public BTN(int[] state) {
		this.state = state;
	}
	/**
	 * Orders element by element, then by length; 0 only for equal states.
	 */
	public int compareTo(BTN other) {
		// A prefix orders first: {2, 1} comes before {2, 1, 0}.
		int len = Math.min(state.length, other.state.length);
		for (int i = 0; i < len; i++)
			if (state[i] != other.state[i])
				return Integer.compare(state[i], other.state[i]);
		return Integer.compare(state.length, other.state.length);
	}
}
