package f3;

/**
 * Stand-in for the PRDownloader library: the request builder under its compiled name.
 */
public final class d_2 {
    final String url;
    final String dirPath;
    final String fileName;

    public d_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public a_2 build() {
        return new a_2(this);
    }
}
