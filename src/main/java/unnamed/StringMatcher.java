package unnamed;

/**
 * Stateless; the singleton only serves getInstance callers, since indexOf is static.
 */
final class StringMatcher {
  protected static StringMatcher instance = new StringMatcher();

  protected StringMatcher() {
  }

  public static StringMatcher getInstance() {
    return instance;
  }

  // KMP search that also accepts letters differing by case; returns the start index of the match or -1.
  public static int indexOf(String inputText, String searchText) {
    int count;
    int[] next;
    char[] charArray = inputText.toCharArray();
    char[] pattern = searchText.toCharArray();
    int length = charArray.length;
    int length2 = pattern.length;
    int length3 = pattern.length;
    next = new int[Math.max(length3, 1)];
    // next[] is the KMP failure table; -1 at index 0 means restart at the next input character.
    next[0] = -1;
    int j = -1;
    int i = 0;
    while (i < length3 - 1) {
      if (j == -1 || pattern[i] == pattern[j] || pattern[i] - 32 == pattern[j] || pattern[i] + ' ' == pattern[j]) {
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
    int i2 = 0;
    int i3 = 0;
    while (i2 < length && i3 < length2) {
      // A char also matches one exactly 32 above or below it, e.g. indexOf("Hello", "LL") returns
      // 2.
      if (i3 != -1 && charArray[i2] != pattern[i3] && charArray[i2] - 32 != pattern[i3] && charArray[i2] + ' ' != pattern[i3]) {
        i3 = next[i3];
      } else {
        i2++;
        i3++;
      }
    }
    if (i3 == length2) {
      count = i2 - i3;
    } else {
      count = -1;
    }
    return count;
  }
}
