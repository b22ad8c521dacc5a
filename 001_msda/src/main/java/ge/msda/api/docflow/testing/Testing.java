/*
 * Runs a standalone demo that splits a fixed sentence on whitespace into at most ten chunks and
 * prints each array slot.
 */
package ge.msda.api.docflow.testing;

import java.io.IOException;
import java.util.StringTokenizer;

public class Testing {

    public static void main(String[] args) throws IOException {

        String input = "bi1 strin bi2 strin bi3 strin bi4 string asdf asdf asdf";

        String[] arr = new String[10];

        int chunkSize = 3;
        int i = 0;
        StringTokenizer st = new StringTokenizer(input);
        StringBuilder sb = new StringBuilder();
        boolean b = true;
        while(st.hasMoreTokens())
        {
            String token = st.nextToken();
            // A chunk is flushed when adding the token would pass chunkSize. Since each chunk
            // already holds a token plus a space, every token after the first causes a flush. The
            // 11 tokens therefore fill all 10 slots, and the final asdf is never stored.
            if(sb.length() + token.length() > chunkSize && i < 10)
            {
                arr[i++] = sb.toString();
                sb = new StringBuilder();
            } else if (i >= 10)
            {
                b = false;
                break;
            }
            sb.append(token).append(" ");
        }

        if(b && i < 10)
            arr[i++] = sb.toString();

        for (String s : arr) {
            System.out.println(s);
        }
	}
}
