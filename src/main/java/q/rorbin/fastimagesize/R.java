package q.rorbin.fastimagesize;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755051;

        private string() {
        }
    }

    public static final class id {
        public static final int fast_image_size;

        static {
            fast_image_size = 2131296435;
        }

        private id() {
        }
    }
}
