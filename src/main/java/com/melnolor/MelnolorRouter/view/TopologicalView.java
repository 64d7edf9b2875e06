/*
 * Shows mesh nodes as icons spaced evenly around a circle inside a square view and joins every
 * pair of icons with a line. setMeshNodeList stores the node list and rebuilds up to six child
 * views in list order, so child index i corresponds to meshNodeList entry i, which onDraw relies
 * on when it reads node data by child index. onMeasure sets the square side in mRadius and the
 * inset in mPadding, which onLayout then uses to place the children. onDraw asks getLinePoint for
 * points on the icon edges before drawing each connection. A pair is drawn solid green when the
 * first node's association list names the second node's serial number, and dashed grey otherwise.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopologicalView extends ViewGroup{
    /**
     * Node list behind the children; onDraw indexes it by child position, so it must hold at least
     * as many entries as there are children whenever the view draws.
     */
    public List<Node.MxpInfo> meshNodeList;
    private static final String TAG = "TopologyView";

    /**
     * Angle in degrees, measured clockwise from the top, of the next child onLayout places; it
     * persists between layout passes and is wrapped with modulo 360.
     */
    private double mStartAngle = 0;
    private int mItemCount;
    /**
     * Holds the full side length of the square view set in onMeasure, not half of it; onLayout
     * uses half of it as the centre coordinate.
     */
    private int mRadius;
    /**
     * Inflated once per node; addItems looks up mesh_item_image and mesh_item_text in it, and
     * getViewRotePoint reads the image's bounds.
     */
    private int mMenuItemLayoutId = R.layout.mesh_note_item;
    private int childWidth;
    private int childHeight;
    private int centerPoint;
    private Context mContext;
    private int avgWidth;
    private int avgHeigh;
    /**
     * Inset between the circle of child centres and the view edge, one twelfth of the side,
     * recomputed in each onMeasure.
     */
    private float mPadding;
    /**
     * Child icon size as a fraction of the view side, e.g. 0.32 of 900 px gives 288 px children.
     */
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 0.32f;
    private static final float RADIO_PADDING_LAYOUT = 1 / 12f;

    private final String NOVA = "nova";
    private final String MW5V10 = "mw5v10";
    private final String MW3V10 = "mw3v10";
    private final String MW5V20_MAIN = "mw5v20";
    private final String MW5V20_ORDER = "mw5sv20";
    private final String UNKNOWN = "unknown";


    public TopologicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips onDraw by default; clearing this flag lets onDraw paint the connection
        // lines, which are drawn before the children and so appear beneath the icons.
        setWillNotDraw(false);
        // The layout maths ignores padding, so it is zeroed here.
        setPadding(0, 0, 0, 0);
        mContext = context;
    }

    /**
     * Rebuilds all children from meshNodeList: each gets an icon chosen by node state and a text
     * label, and a click on the icon reports the node's list index. A null list leaves the view
     * empty.
     */
    private void addItems(){
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Old children are dropped first so repeated calls do not stack duplicate icons.
        removeAllViews();
        if (meshNodeList != null) {
            for (int i = 0; i < meshNodeList.size(); i++) {
                final Node.MxpInfo nodeInfo = meshNodeList.get(i);
                // Final copy of the index for the click listener below.
                final int j = i;
                final View view = mInflater
                        .inflate(mMenuItemLayoutId, this, false);
                final ImageView meshItemImage = (ImageView) view.findViewById(R.id.mesh_item_image);
                TextView meshItemText = (TextView) view.findViewById(R.id.mesh_item_text);
                if (meshItemImage != null) {
                    meshItemImage.setVisibility(View.VISIBLE);
                    // With more than six nodes the fourth slot shows a "more" icon instead of node
                    // 3; its click still reports position 3, and onDraw still uses node 3's data
                    // for its lines.
                    if (i == 3 && meshNodeList.size() > 6) {
                        meshItemImage.setImageResource(R.mipmap.ic_more_dev);
                    } else {
                        setNovaImageView(meshItemImage, nodeInfo);
                    }
                    meshItemImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.itemClick(v,j);
                            }
                        }
                    });
                }

                if (meshItemText != null) {
                    if (i == 3 && meshNodeList.size() > 6) {
                        meshItemText.setText(R.string.mesh_more);
                    } else {
                        String location = nodeInfo.getLocation();
                        meshItemText.setVisibility(View.VISIBLE);
                        // A non-empty location is preferred as the label; otherwise a name is
                        // derived from the serial number.
                        if (!TextUtils.isEmpty(location)) {
                            meshItemText.setText(location);
                        } else {
                            String sn = nodeInfo.getSerialNum();
                            if (TextUtils.isEmpty(sn) || sn.length() < 6) {
                                meshItemText.setText("N/A");
                            } else {
                                // Serial numbers shorter than six characters fall back to "N/A";
                                // otherwise the label uses the last four characters, e.g. a serial
                                // ending in "A1B2" becomes "MelnolorMesh_A1B2".
                                meshItemText.setText("MelnolorMesh_" + sn.substring(sn.length() - 4, sn.length()));
                            }
                        }
                    }
                }
                addView(view);
                // The loop stops after the sixth child (index 5), so at most six icons are shown
                // even if the list is longer.
                if (i >= 5)
                    break;
            }
        }
    }

    /**
     * Chooses a node's icon from the best signal among its associations. No associations, or any
     * wired association, gives the normal icon; otherwise the strongest Wl5GRssi and Wl2GRssi
     * values are passed to setSignalLevel.
     */
    private void setImageViewBySignal(ImageView iv, List<Node.AssocNodeInfo> assocNodeInfoList,String product){
        if(assocNodeInfoList == null || assocNodeInfoList.size() <= 0){
            iv.setImageResource(getResId("ic_node_normal_",product));
            return;
        }
        List<Integer> list2g = new ArrayList<Integer>();
        List<Integer> list5g = new ArrayList<Integer>();

        for(Node.AssocNodeInfo assocNodeInfo : assocNodeInfoList){
            // A wired link wins over any wireless readings and returns before the remaining
            // entries are checked.
            if(assocNodeInfo.hasWiredEn() && assocNodeInfo.getWiredEn()){
                iv.setImageResource(getResId("ic_node_normal_",product));
                return;
            }
            if(assocNodeInfo.hasWl2GRssi())
                list2g.add(assocNodeInfo.getWl2GRssi());
            if(assocNodeInfo.hasWl5GRssi())
                list5g.add(assocNodeInfo.getWl5GRssi());
        }

        // Sorting ascending puts the highest (strongest) RSSI last, e.g. [-82, -65] yields -65.
        Collections.sort(list5g);
        Collections.sort(list2g);
        int level5g;
        int level2g;
        if(list5g.size() > 0){
            level5g = list5g.get(list5g.size() - 1);
        }else{
            // A band without any reading is treated as -100, which lands in the lowest branch of
            // setSignalLevel.
            level5g = -100;
        }
        if(list2g.size() > 0){
            level2g = list2g.get(list2g.size() - 1);
        }else{
            level2g = -100;
        }
        setSignalLevel(iv,level5g,level2g,product);
    }

    /**
     * Picks the icon from the node's status and role: a status other than 1 gives the trouble
     * icon, role 1 gives the normal icon, and any other role is graded by signal. The product
     * string from Utils.getProductType becomes the suffix of every icon resource name.
     */
    private void setNovaImageView(ImageView iv,final Node.MxpInfo node){
        String sn = node.getSerialNum();
        String productStr = node.getMode();
        LogUtil.i("NodeDebug","nodeList product = " + productStr);
        final String product = Utils.getProductType(productStr,sn);
        if(node.getStatus() != 1){
            iv.setImageResource(getResId("ic_node_trouble_",product));
            return;
        }
        if(node.getRole() == 1){
            iv.setImageResource(getResId("ic_node_normal_",product));
        }
        else{
            setImageViewBySignal(iv,node.getAssocListList(),product);
        }
    }

    /**
     * Maps the two strongest readings to an icon: 5G at or above -70 gives normal; otherwise 2G at
     * or above -80 gives moderate and 2G below -80 gives trouble. For example lv_5g -75 with lv_2g
     * -85 gives trouble, and both at -100 also give trouble.
     */
    private void setSignalLevel(ImageView iv,int lv_5g,int lv_2g,final String product){

        LogUtil.d("SignalDebug","lv_5g ="+lv_5g + " lv_2g=" + lv_2g);
        if(lv_5g >= -70){
            iv.setImageResource(getResId("ic_node_normal_",product));
        }else if((lv_5g < -70)&&(lv_2g >= -70)){
            iv.setImageResource(getResId("ic_node_moderate_",product));
        }else if((lv_2g < -70)&&(lv_2g >= -80)){
            iv.setImageResource(getResId("ic_node_moderate_",product));
        }else if(lv_2g < -80){
            iv.setImageResource(getResId("ic_node_trouble_",product));
        }else{
            iv.setImageResource(getResId("ic_node_normal_",product));
        }
    }

    /**
     * Looks up a mipmap resource by name at runtime, e.g. "ic_node_normal_" plus the product
     * string; getIdentifier returns 0 when no such resource exists.
     */
    private int getResId(String ic, String product) {
        return mContext.getResources().getIdentifier(ic + product, "mipmap", mContext.getPackageName());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, yet setMeasuredDimension below replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Only when both sides are exact does the view take the smaller of the two. Otherwise it
        // uses the suggested minimums, falling back to the screen's shorter side for width and
        // five sixths of it for height, then squares to the smaller. E.g. a 1080 x 1920 screen
        // with no minimums gives width 1080 and height 900, so the view is 900 x 900.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            width = Math.min(widthSize, heightSize);
            height = width;
        } else {
            width = getSuggestedMinimumWidth();
            width = width == 0 ? getDefaultWidth() : width;
            height = getSuggestedMinimumHeight();
            height = height == 0 ? getDefaultWidth() * 5 / 6 : height;
            width = Math.min(width, height);
            height = width;
        }
        setMeasuredDimension(width, height);

        // The view is square, so this is simply the side length, e.g. 900.
        mRadius = Math.max(getMeasuredWidth(), getMeasuredHeight());
        Log.d(TAG,"mRadius = "+mRadius);
        final int count = getChildCount();
        Log.d(TAG,"count = "+count);
        // Each non-GONE child is measured as an exact square of this size, e.g. 288 px for a 900
        // px side.
        int childSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        LogUtil.i(TAG,"childSize="+childSize);
        int childMode = MeasureSpec.EXACTLY;
        for (int i =0;i<count;i++){
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Measure the child.
            child.measure(MeasureSpec.makeMeasureSpec(childSize, childMode), MeasureSpec.makeMeasureSpec(childSize, childMode));
        }
        // onLayout reads mPadding and mRadius, so it depends on onMeasure having run first.
        mPadding = RADIO_PADDING_LAYOUT * mRadius;
    }

    /**
     * Returns the shorter screen dimension in pixels, taken from the default display's metrics.
     */
    private int getDefaultWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);
        return Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the side from onMeasure rather than l, t, r, b, and positions children in this
        // view's own coordinates.
        int layoutRadius = mRadius;
        final int childCount = getChildCount();
        if (childCount<1){
            return;
        }
        if(childCount==1){
            // a single node is placed in the middle
            int centerChildSize = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
            // Centres a lone child, e.g. side 900 and child 288 give left and top 450 - 144 = 306.
            int cl = (int) (layoutRadius/2-0.5f*centerChildSize);
            int ct = (int) (layoutRadius/2-0.5f*centerChildSize);
            View child = getChildAt(0);
            child.layout(cl, ct,cl+centerChildSize,ct + centerChildSize);
            return;
        }
        int childSize = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);

        // Integer division; for two to six children the step (180, 120, 90, 72 or 60 degrees)
        // divides 360 evenly, so after a full pass mStartAngle reaches a multiple of 360.
        float angleDelay = 360/ getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Wrapping puts the first child back at the top on every later layout pass.
            mStartAngle %= 360;
            // Distance from the view centre to each child centre: half the side minus half a child
            // minus the padding, e.g. 450 - 144 - 75 = 231.
            float tmp = layoutRadius/2f - childSize / 2 - mPadding;
            float tmpPadding = 0;
            // With exactly three children the whole triangle is shifted down by mPadding.
            if (childCount == 3) {
                tmpPadding = mPadding;
            }
            // Angle 0 is at the top and grows clockwise: sin gives the horizontal offset and minus
            // cos the vertical one. E.g. four children with side 900 put child 0 at (306, 75) and
            // child 1, at 90 degrees, at (537, 306).
            int childLeft = layoutRadius/2 + (int) Math.round(tmp * Math.sin(Math.toRadians(mStartAngle)) - 1 / 2f * childSize);
            int childTop = layoutRadius/2 + (int) tmpPadding + (int) Math.round(tmp * (-1 * Math.cos(Math.toRadians(mStartAngle))) - 1 / 2f * childSize);
            child.layout(childLeft, childTop, childLeft + childSize, childTop + childSize);
            mStartAngle += angleDelay;
        }
    }

    /**
     * True for the child at the top (position 0) and, when the count is even, the child at the
     * bottom (count/2), i.e. the children on the vertical centre line.
     */
    private boolean isToplogViewCenter(int posion){
        if(posion == 0||((getChildCount()%2==0) &&
                (posion==(getChildCount()/2)))){
            return true;
        }
        return false;
    }

    /**
     * Positions are neighbours on the circle when they differ by one or are the first and last
     * children, e.g. 0 and 5 with six children.
     */
    private boolean isViewAdjacent(int position1,int position2){
        if(Math.abs(position2-position1)==1){
            return true;
        }else if(Math.abs(position2-position1)==(getChildCount()-1)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Marks the lowest child or pair: the single child at count/2 for even counts, or the two at
     * count/2 and count/2 + 1 for odd counts, e.g. positions 2 and 3 of five.
     */
    private boolean isViewInbotton(int position){
        boolean isviewInbotton = false;
        if(getChildCount()%2==0){
            if(position==getChildCount()/2){
                isviewInbotton = true;
            }
        }else{
            if(position==getChildCount()/2||position==getChildCount()/2+1){
                isviewInbotton = true;
            }
        }
        return isviewInbotton;
    }

    /**
     * Returns a point, in this view's coordinates, just inside one edge of the child's icon:
     * direction 1 top, 2 bottom, 3 left, 4 right. The inset depends on the product string, and any
     * other direction leaves {0, 0}.
     */
    private float[] getViewRotePoint(View view1,int direction,String product) {
        float[] linePoint = new float[2];
        //获取view中的图标
        final ImageView meshItemImage = (ImageView) view1.findViewById(R.id.mesh_item_image);
        // For "mw5v10" the top and bottom points sit a quarter of the icon height inside the edge,
        // and the left and right points 3/10 and 2/7 of its width inside, e.g. 60 and 57 px for a
        // 200 px icon.
        if(product.equals("mw5v10")){
            switch(direction){

                case 1://上
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getMeasuredWidth()/2;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getHeight()/4;
                    break;
                case 2://下
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getMeasuredWidth()/2;
                    linePoint[1]=view1.getTop()+meshItemImage.getBottom()-meshItemImage.getHeight()/4;
                    break;
                case 3://左
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getWidth()*3/10;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getMeasuredHeight()/2;
                    break;
                case 4://右
                    linePoint[0]=view1.getLeft()+meshItemImage.getRight()-meshItemImage.getWidth()*2/7;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getMeasuredHeight()/2;
                    break;
            }

        }else if(product.equals("mw5sv20")){
            // For "mw5sv20" the vertical insets are a ninth of the icon height and the horizontal
            // ones a quarter of its width.
            switch(direction){

                case 1://上
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getMeasuredWidth()/2;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getHeight()/9;
                    break;
                case 2://下
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getMeasuredWidth()/2;
                    linePoint[1]=view1.getTop()+meshItemImage.getBottom()-meshItemImage.getHeight()/9;
                    break;
                case 3://左
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getWidth()/4;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getMeasuredHeight()/2;
                    break;
                case 4://右
                    linePoint[0]=view1.getLeft()+meshItemImage.getRight()-meshItemImage.getWidth()/4;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getMeasuredHeight()/2;
                    break;
            }

        }else{
            // Every other product uses a ninth of the icon size on all four sides.
            switch(direction){

                case 1://上
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getMeasuredWidth()/2;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getHeight()/9;
                    break;
                case 2://下
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getMeasuredWidth()/2;
                    linePoint[1]=view1.getTop()+meshItemImage.getBottom()-meshItemImage.getHeight()/9;
                    break;
                case 3://左
                    linePoint[0]=view1.getLeft()+meshItemImage.getLeft()+meshItemImage.getWidth()/9;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getMeasuredHeight()/2;
                    break;
                case 4://右
                    linePoint[0]=view1.getLeft()+meshItemImage.getRight()-meshItemImage.getWidth()/9;
                    linePoint[1]=view1.getTop()+meshItemImage.getTop()+meshItemImage.getMeasuredHeight()/2;
                    break;
            }
        }
        return linePoint;
    }

    /**
     * Picks the two ends of the line between two children and returns {point on view1, point on
     * view2}. Children whose left edges differ by under 3 px are joined top to bottom, those whose
     * tops differ by under 3 px side to side, and diagonal pairs choose edges from their positions
     * on the circle.
     */
    public float[][] getLinePoint(View view1,View view2,int position1,int position2,
                                  String product1,String product2){
        float[][] linePoint = new float[2][2];

        int fTop = view1.getTop();
        int sTop = view2.getTop();

        int fLeft = view1.getLeft();
        int sLeft = view2.getLeft();

        // The 3 px tolerance absorbs rounding from onLayout's sin and cos placement.
        if(Math.abs(fLeft-sLeft)<3){//上下

            // The upper child uses its bottom edge and the lower child its top edge.
            if(fTop>sTop){
                linePoint[0] = getViewRotePoint(view1,1,product1);
            }else{
                linePoint[0] = getViewRotePoint(view1,2,product1);
            }

            if(fTop<sTop){
                linePoint[1] = getViewRotePoint(view2,1,product2);
            }else{
                linePoint[1] = getViewRotePoint(view2,2,product2);
            }

        }else if(Math.abs(fTop-sTop)<3){//左右

            // The left child uses its right edge and the right child its left edge.
            if(fLeft>sLeft){
                linePoint[0] = getViewRotePoint(view1,3,product1);
            }else{
                linePoint[0] = getViewRotePoint(view1,4,product1);
            }

            if(fLeft<sLeft){
                linePoint[1] = getViewRotePoint(view2,3,product2);
            }else{
                linePoint[1] = getViewRotePoint(view2,4,product2);
            }

        }else if(fTop<sTop){
            // view1 is higher. On the centre line it leaves from its bottom unless the partner is
            // adjacent, when it uses the side facing it; off the centre line the rule is reversed.
            // E.g. with four children, pair 0 and 1 leaves node 0 from its right edge.
            if(isToplogViewCenter(position1)){
                if(!isViewAdjacent(position1,position2)){
                    linePoint[0] = getViewRotePoint(view1,2,product1);
                }else{
                    if(fLeft>sLeft){
                        linePoint[0] = getViewRotePoint(view1,3,product1);
                    }else{
                        linePoint[0] = getViewRotePoint(view1,4,product1);
                    }
                }
            }else{
                if(isViewAdjacent(position1,position2)){
                    linePoint[0] = getViewRotePoint(view1,2,product1);
                }else{
                    if(fLeft>sLeft){
                        linePoint[0] = getViewRotePoint(view1,3,product1);
                    }else{
                        linePoint[0] = getViewRotePoint(view1,4,product1);
                    }
                }
            }

            // The lower view2 uses the side facing view1 when it is on the centre line and
            // adjacent, or when it is off the line, outside the bottom group and not adjacent;
            // otherwise it is entered at its top. E.g. with four children, node 1 of pair 0 and 1
            // is entered at its top.
            if(isToplogViewCenter(position2)){
                if(isViewAdjacent(position1,position2)){
                    if(sLeft>fLeft){
                        linePoint[1] = getViewRotePoint(view2,3,product2);
                    }else{
                        linePoint[1] = getViewRotePoint(view2,4,product2);
                    }
                }else{
                    linePoint[1] = getViewRotePoint(view2,1,product2);
                }
            }else if(isViewInbotton(position2)){
                linePoint[1] = getViewRotePoint(view2,1,product2);
            }else {
                if(isViewAdjacent(position1,position2)){
                    linePoint[1] = getViewRotePoint(view2,1,product2);
                }else{
                    if(fLeft<sLeft){
                        linePoint[1] = getViewRotePoint(view2,3,product2);
                    }else{
                        linePoint[1] = getViewRotePoint(view2,4,product2);
                    }
                }
            }
        }else if(fTop>sTop){
            // view1 is lower. On the centre line it uses the side facing view2 when adjacent and
            // its top otherwise; off the line it uses the facing side only when the pair is not
            // adjacent and view1 is outside the bottom group, and its top in all other cases.
            if(isToplogViewCenter(position1)){
                if(isViewAdjacent(position1,position2)){
                    if(fLeft>sLeft){
                        linePoint[0] = getViewRotePoint(view1,3,product1);
                    }else{
                        linePoint[0] = getViewRotePoint(view1,4,product1);
                    }
                }else{
                    linePoint[0] = getViewRotePoint(view1,1,product1);
                }
            }else{
                if(!isViewAdjacent(position1,position2)&&isViewInbotton(position1)==false){
                    if(fLeft>sLeft){
                        linePoint[0] = getViewRotePoint(view1,3,product1);
                    }else{
                        linePoint[0] = getViewRotePoint(view1,4,product1);
                    }
                }else{
                    linePoint[0] = getViewRotePoint(view1,1,product1);
                }
            }



            // The higher view2 uses the facing side when it is on the centre line and adjacent,
            // its bottom when it is on the line and not adjacent or off the line and adjacent, and
            // the facing side in the remaining case.
            if(isToplogViewCenter(position2)){
                if(isViewAdjacent(position1,position2)){
                    if(sLeft>fLeft){
                        linePoint[1] = getViewRotePoint(view2,3,product2);
                    }else{
                        linePoint[1] = getViewRotePoint(view2,4,product2);
                    }
                }else{
                    linePoint[1] = getViewRotePoint(view2,2,product2);
                }
            }else{
                if(isViewAdjacent(position1,position2)){
                    linePoint[1] = getViewRotePoint(view2,2,product2);
                }else{
                    if(fLeft<sLeft){
                        linePoint[1] = getViewRotePoint(view2,3,product2);
                    }else{
                        linePoint[1] = getViewRotePoint(view2,4,product2);
                    }
                }
            }
        }else{

            if(fLeft<sLeft){
                linePoint[0] = getViewRotePoint(view1,4,product1);
                linePoint[1] = getViewRotePoint(view2,3,product2);

            }else{
                linePoint[0] = getViewRotePoint(view1,3,product1);
                linePoint[1] = getViewRotePoint(view2,4,product2);

            }
        }
        return linePoint;
    }

    /**
     * Draws a 1 px grey dashed line, 5 px on and 5 px off, by stroking a two-point Path through a
     * DashPathEffect.
     */
    private void paintDottedLine(Canvas canvas,float startX, float startY, float endX,
                                 float endY){
        float intervals[] = {5, 5};

        // Shifts the start of the dash pattern by 1 px.
        float phase = 1;
        Paint paint=null;
        Path mPath = new Path();
        DashPathEffect mEffects = new DashPathEffect(intervals,
                phase);
        paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xffc2c2c2);
        paint.setAntiAlias(true);
        paint.setPathEffect(mEffects);
        mPath.moveTo(startX, startY);
        mPath.lineTo(endX, endY);
        canvas.drawPath(mPath, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Visits each unordered pair once (i < j), e.g. 15 lines for six children; endpoints and
        // product strings come from children i and j and meshNodeList entries i and j.
        for(int i=0;i<getChildCount();i++)
        {
            for(int j=i+1;j<getChildCount();j++){
                float[][] linePoint = getLinePoint(getChildAt(i),getChildAt(j),i,j,
                        Utils.getProductType(meshNodeList.get(i).getMode(), meshNodeList.get(i).getSerialNum()),
                        Utils.getProductType(meshNodeList.get(j).getMode(), meshNodeList.get(j).getSerialNum()));
                // Only node i's association list is searched for node j's serial number, not the
                // reverse.
                if(isAssoc(meshNodeList.get(i),meshNodeList.get(j))){
                    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setAntiAlias(true);
                    mPaint.setStrokeWidth(1);
                    mPaint.setColor(0xff78c544);
                    canvas.drawLine(linePoint[0][0], linePoint[0][1], linePoint[1][0], linePoint[1][1], mPaint);
                }else{
                    this.paintDottedLine(canvas,linePoint[0][0], linePoint[0][1], linePoint[1][0], linePoint[1][1]);
                }
            }
        }

    }

    /**
     * True when any entry in the first node's association list has an AssocSn equal to the second
     * node's serial number; an empty list gives false.
     */
    private boolean isAssoc(Node.MxpInfo mxpInfo, Node.MxpInfo log){
        List<Node.AssocNodeInfo> assocNodeInfoList = mxpInfo.getAssocListList();
        if(assocNodeInfoList == null || assocNodeInfoList.size() < 1){
            return false;
        }
        for(Node.AssocNodeInfo assocNodeInfo : assocNodeInfoList){
            if(assocNodeInfo.getAssocSn().equals(log.getSerialNum())){
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the listener notified when a node icon is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the node list and rebuilds the children at once; the view removals and additions in
     * addItems request a new layout and redraw.
     */
    public void setMeshNodeList(List<Node.MxpInfo> list){
        meshNodeList = list;
        addItems();
    }

    /**
     * Stays null until setOnItemClickListener is called; icon clicks are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callback for icon clicks; position is the node's index in the list passed to
     * setMeshNodeList.
     */
    public interface OnItemClickListener{
        void itemClick(View view, int position);
    }
}
