package y7;

public final class g_2 {

    /**
     * A mode of the premium helper, set through PremiumHelperConfiguration.Builder.intentMode(); App asks for VALIDATE_INTENT.
     */
    public enum b {
        /**
         * This is the only mode. intentMode stays null unless the builder sets it.
         */
        VALIDATE_INTENT
    }
}
