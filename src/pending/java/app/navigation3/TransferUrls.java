package app.navigation3;

import java.util.List;

public final class TransferUrls {

    public static String buildTransferUrl() {
        List<String> params = q6.m_2.E0(new String[]{null, null});

        String queryString = q6.n_2.L0(params, "&", null, null, null, 62);

        // An empty query string gives the bare path, with no trailing question mark.
        return (queryString.length() == 0) ? "tools/transfer/new" : "tools/transfer/new?".concat(queryString);
    }
}
