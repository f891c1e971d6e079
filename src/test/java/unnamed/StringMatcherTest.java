package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The search screen's name suggestions match a typed key against game names with this search. */
public class StringMatcherTest {

    @Test
    public void findsKeyIgnoringLetterCase() {
        assertEquals(2, StringMatcher.indexOf("Hello", "LL"));
        assertEquals(0, StringMatcher.indexOf("abcabd", "ABC"));
        assertEquals(3, StringMatcher.indexOf("abcabd", "abd"));
        assertEquals(-1, StringMatcher.indexOf("Hello", "lo!"));
        // the failure table compares letters ignoring case as well, so a mixed-case repeat is not skipped
        assertEquals(2, StringMatcher.indexOf("abbBAbAb", "bBA"));
        // a digit is no case variant of the letter 32 code points above it
        assertEquals(-1, StringMatcher.indexOf("Q", "1"));
    }
}
