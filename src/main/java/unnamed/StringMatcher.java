/*
 * Finds where one string first occurs in another, using the Knuth-Morris-Pratt method with letters
 * compared regardless of case. A failure table built from the pattern lets the scan continue after
 * a mismatch without stepping back in the text. indexOf is static, so calling it needs no
 * instance.
 */
package unnamed;

final class StringMatcher {
  protected static StringMatcher instance = new StringMatcher();

  protected StringMatcher() {
  }

  public static StringMatcher getInstance() {
    return instance;
  }

  // KMP search that also accepts letters differing by case; returns the start index of the match or -1.
  public static int indexOf(String inputText, String searchText) {
    int matchIndex;
    int[] next;
    char[] charArray = inputText.toCharArray();
    char[] pattern = searchText.toCharArray();
    int textLength = charArray.length;
    int patternLength = pattern.length;
    int tableLength = pattern.length;
    // The table gets at least one slot so next[0] can be set even for an empty pattern. An empty
    // pattern then returns 0, because the scan loop exits at once.
    next = new int[Math.max(tableLength, 1)];
    next[0] = -1;
    int j = -1;
    int i = 0;
    // Builds next[i], the pattern position to resume at after a mismatch at i; for abab this gives
    // [-1, 0, -1, 0]. When the character at i equals the one at j, the entry is copied from
    // next[j], since resuming at j would fail the same way.
    while (i < tableLength - 1) {
      if (j == -1 || Character.toLowerCase(pattern[i]) == Character.toLowerCase(pattern[j])) {
        j++;
        i++;
        if (pattern[i] != pattern[j]) {
          next[i] = j;
        } else {
          next[i] = next[j];
        }
      } else {
        j = next[j];
      }
    }
    int textIndex = 0;
    int patternIndex = 0;
    while (textIndex < textLength && patternIndex < patternLength) {
      // A letter also matches its other case, e.g. indexOf("Hello", "LL") returns 2.
      if (patternIndex != -1 && Character.toLowerCase(charArray[textIndex]) != Character.toLowerCase(pattern[patternIndex])) {
        // Falls back in the pattern without moving in the text. A value of -1 means no prefix
        // survives; the else branch then advances both indexes, so the pattern restarts at 0 on
        // the next character.
        patternIndex = next[patternIndex];
      } else {
        textIndex++;
        patternIndex++;
      }
    }
    // A full match leaves patternIndex equal to patternLength, so textIndex minus patternIndex is
    // where the match began. Running out of text first yields -1.
    if (patternIndex == patternLength) {
      matchIndex = textIndex - patternIndex;
    } else {
      matchIndex = -1;
    }
    return matchIndex;
  }
}
