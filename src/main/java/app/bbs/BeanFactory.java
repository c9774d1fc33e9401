/*
 * Returns, on each invoke, a serializer object for one of the bbs module's bean types, chosen by
 * an index fixed at construction. The class acts as a Kotlin no-argument function, so a caller can
 * hold one instance per bean type and ask it for that type's serializer. Indices 0 to 28 each map
 * to one serializer getter, and any other value falls to the UserOperationCheckBean serializer.
 */
package app.bbs;

import com.example.home_bbs_module.bean.DynamicDetailBean;
import com.example.home_bbs_module.bean.DynamicDetailCommentBean;
import com.example.home_bbs_module.bean.DynamicListBean;
import com.example.home_bbs_module.bean.DynamicTagListBean;
import com.example.home_bbs_module.bean.Emails;
import com.example.home_bbs_module.bean.FollowUserBean;
import com.example.home_bbs_module.bean.IntegralBean;
import com.example.home_bbs_module.bean.LikesListBean;
import com.example.home_bbs_module.bean.MentionBean;
import com.example.home_bbs_module.bean.NewFollowersBean;
import com.example.home_bbs_module.bean.QuantuBean;
import com.example.home_bbs_module.bean.RecordData;
import com.example.home_bbs_module.bean.SearchTopicBean;
import com.example.home_bbs_module.bean.SearchUserBean;
import com.example.home_bbs_module.bean.SelectCommunityBean;
import com.example.home_bbs_module.bean.UploadFileBean;
import com.example.home_bbs_module.bean.UserOperationCheckBean;

import kotlin.jvm.functions.Function0;

public final class BeanFactory implements Function0 {
    @Override
    public final Object invoke() {
        // The index is final, so one instance always yields the same serializer getter.
        switch (index) {
            // Indices 0 to 6 cover DynamicDetailBean and its nested types. The nested getters are
            // not called in numeric order (case 2 calls third, case 4 calls fifth), so reordering
            // these cases changes what an existing index returns.
            case 0:
                return DynamicDetailBean.secondSerializer();
            case 1:
                return DynamicDetailBean.Comment.firstSerializer();
            case 2:
                return DynamicDetailBean.FdNewsFeedContent.thirdSerializer();
            case 3:
                return DynamicDetailBean.FdNewsFeedContent.secondSerializer();
            case 4:
                return DynamicDetailBean.FdNewsFeedContent.fifthSerializer();
            case 5:
                return DynamicDetailBean.FdNewsFeedContent.fourthSerializer();
            case 6:
                return DynamicDetailBean.FdNewsFeedContent.firstSerializer();
            case 7:
                return DynamicDetailCommentBean.firstSerializer();
            case 8:
                return DynamicDetailCommentBean.Record.firstSerializer();
            // Indices 9 to 14 cover DynamicListBean and its Record, again with Record's getters in
            // non-sequential order.
            case 9:
                return DynamicListBean.firstSerializer();
            case 10:
                return DynamicListBean.Record.fourthSerializer();
            case 11:
                return DynamicListBean.Record.thirdSerializer();
            case 12:
                return DynamicListBean.Record.fifthSerializer();
            case 13:
                return DynamicListBean.Record.firstSerializer();
            case 14:
                return DynamicListBean.Record.secondSerializer();
            case 15:
                return DynamicTagListBean.firstSerializer();
            case 16:
                return Emails.firstSerializer();
            case 17:
                return FollowUserBean.firstSerializer();
            case 18:
                return IntegralBean.firstSerializer();
            case 19:
                return LikesListBean.firstSerializer();
            case 20:
                return LikesListBean.Record.firstSerializer();
            case 21:
                return MentionBean.firstSerializer();
            case 22:
                return NewFollowersBean.firstSerializer();
            case 23:
                return QuantuBean.firstSerializer();
            case 24:
                return RecordData.firstSerializer();
            case 25:
                return SearchTopicBean.firstSerializer();
            case 26:
                return SearchUserBean.firstSerializer();
            case 27:
                return SelectCommunityBean.firstSerializer();
            case 28:
                return UploadFileBean.firstSerializer();
            // Catches 29 and above as well as negatives, so an out-of-range index still returns a
            // serializer instead of failing.
            default:
                return UserOperationCheckBean.firstSerializer();
        }
    }

   public final int index;
    /**
     * No range check is made here; any int is accepted and resolved by the switch's default.
     */
    public BeanFactory(int index) {
        this.index = index;
    }

}
