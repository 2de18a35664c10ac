/*
 * Checks that QueryParamsMapper turns FeedQueryParams into the string map sent as query
 * parameters. Categories and ordering are rendered by the two mappers it is built with, and paging
 * values become decimal text.
 */
package com.syrovik.samtools.Objects.feed.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syrovik.samtools.Objects.feed.FeedOrdering;
import com.syrovik.samtools.Objects.feed.FeedQueryParams;
import com.syrovik.samtools.SamCloud.FeedManager.FeedCategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class QueryParamsMapperTest {

    private final QueryParamsMapper mapper = new QueryParamsMapper(new CategoriesMapper(), new FeedOrderingMapper());

    @Test
    public void feedListQueryCarriesCategoryPagingAndOrdering() {
        FeedQueryParams params = new FeedQueryParams.Builder(Collections.singletonList(FeedCategory.SellariaWithParental))
                .lastDays(30).pageIndex(1).pageSize(50)
                .feedOrdering(Arrays.asList(FeedOrdering.SEVERITY_ASCENDING, FeedOrdering.TIMESTAMP_DESCENDING))
                .build();

        Map<String, String> query = mapper.toQueryMap(params);

        // A camel-case category name becomes snake_case text.
        assertEquals("sellaria_with_parental", query.get("categories"));
        assertEquals("30", query.get("days"));
        assertEquals("1", query.get("page"));
        assertEquals("50", query.get("page_size"));
        // Orderings are joined with an ampersand. A descending one carries a leading minus and an
        // ascending one carries none.
        assertEquals("severity&-timestamp", query.get("ordering"));
        // Options never set on the builder, such as device and dismissed, are left out of the map
        // rather than sent empty.
        assertFalse(query.containsKey("device_id"));
        assertFalse(query.containsKey("dismissed"));
    }

    @Test
    public void severalCategoriesAreSentAsOneCommaSeparatedValue() {
        // Several categories become one value joined by commas, in list order.
        assertEquals("security_iot,parental_control",
                new CategoriesMapper().toParam(Arrays.asList(FeedCategory.SecurityIot, FeedCategory.ParentalControl)));
    }
}
