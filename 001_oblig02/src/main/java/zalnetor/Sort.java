package zalnetor;

/**
 * A sort that runs in its own thread and animates its work on the graph.
 */
public abstract class Sort extends Thread
{
    protected Graph graph;
    protected int[] items;

    public Sort(Graph graph, int[] items)
    {
        this.graph = graph;
        this.items = items;
    }

    /**
     * Sorts items ascending, reporting each comparison and swap to the graph.
     */
    public abstract void doSort();

    /**
     * Starts the counters from zero and flashes the sorted bars when done.
     */
    @Override
    public void run()
    {
        graph.reset();
        // Runs on this thread, and sorts the caller's array in place, since the constructor keeps
        // the reference.
        doSort();
        graph.extremerice();
    }
}
