/*
 * Builds the route for the new-transfer screen and adds a query string only when there are
 * parameters.
 */
package app.navigation3;

import java.util.List;

public final class TransferUrls {

    public static String buildTransferUrl() {
        // Both slots are null, so listOfNotNull gives an empty list and the joined string is
        // empty. The bare route "tools/transfer/new" is then returned.
        List<String> params = kotlin.collections.CollectionsKt.listOfNotNull(new String[]{null, null});

        String queryString = kotlin.collections.CollectionsKt.joinToString(params, "&", "", "", -1, "...", null);

        return (queryString.length() == 0) ? "tools/transfer/new" : "tools/transfer/new?".concat(queryString);
    }
}
