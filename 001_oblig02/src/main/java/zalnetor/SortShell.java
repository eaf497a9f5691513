/*
 * Each gap pass is an insertion sort over the elements that lie gap apart. An element is swapped
 * backwards while the one a gap before it is larger.
 */
package zalnetor;

/**
 * Insertion sort over shrinking gaps, halved from half the length down to 1.
 */
public class SortShell extends Sort
{
    public SortShell(Graph graph, int[] items)
    {
        super(graph, items);
    }
    @Override
    public void doSort()
    {
        // For ten items the gaps are 5, 2 and 1. The last pass, with gap 1, is a plain insertion
        // sort, and that pass alone leaves the array sorted.
        for(int gap=items.length/2; gap>0; gap/=2)
        {
            for(int a=gap; a<items.length; a++)
            {
                for(int b=a; b>=gap; b-=gap)
                {
                    graph.increase(1,0);
                    // Using <= stops at equal values, so equal items are never swapped with each
                    // other.
                    if(items[b-gap] <= items[b])
                        break;
                    graph.increase(0,1);
                    graph.hilight(b-gap,b);
                    graph.swap(b-gap,b);
                    int tmp = items[b-gap];
                    items[b-gap] = items[b];
                    items[b] = tmp;
                    graph.draw(items);
                }
            }
        }
    }
}
