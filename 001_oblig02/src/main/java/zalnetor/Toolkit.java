/*
 * Returns a pseudo-random int from 0 up to, but excluding, max.
 */
package zalnetor;

public class Toolkit
{
    public static int rand(int max)
    {
        return (int) (Math.random()*max);
    }
}
