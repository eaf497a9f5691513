/*
 * A quicksort that partitions each range around its last value. Smaller values are moved to the
 * front, the pivot is swapped into place at plass, and the two sides on either side of it are
 * sorted recursively.
 */
package zalnetor;

/**
 * Quicksort, partitioning around the last value of each range.
 */
public class SortQuick extends Sort
{
    public SortQuick(Graph graph, int[] items)
    {
        super(graph, items);
    }
    @Override
    public void doSort()
    {
        sorter(0, items.length-1);
    }

    private void sorter(int fra, int til)
    {
        // Ranges of zero or one item are already sorted. The empty range comes from plass-1 when
        // the pivot ends at fra.
        if(fra >= til)
            return;
        int pivot = items[til];
        int plass = fra;
        for(int a=fra; a<til; a++)
        {
            graph.increase(1,0);
            // Values equal to the pivot stay on the right. An array of all equal values therefore
            // puts the pivot at fra each time, and the recursion goes n deep.
            if(items[a] < pivot)
            {
                bytt(plass, a);
                plass++;
            }
        }
        bytt(plass, til);
        sorter(fra, plass-1);
        sorter(plass+1, til);
    }

    private void bytt(int a, int b)
    {
        // A swap of an index with itself is neither counted nor drawn.
        if(a == b)
            return;
        graph.increase(0,1);
        graph.hilight(a,b);
        graph.swap(a,b);
        int tmp = items[a];
        items[a] = items[b];
        items[b] = tmp;
        graph.draw(items);
    }
}
