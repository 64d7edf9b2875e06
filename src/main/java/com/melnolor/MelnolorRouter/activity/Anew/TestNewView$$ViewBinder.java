/*
 * Binds the six views of the grid test screen to the target's fields: three `MyGridView` grids,
 * the expand button, the moving layout and the outer container. Each view is looked up by resource
 * id, cast to its declared type and stored. A missing view or a wrong type is reported with the
 * field name given. `unbind` sets all six fields back to null, and the binder attaches no
 * listeners.
 */
package com.melnolor.MelnolorRouter.activity.Anew;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.MyGridView;

public class TestNewView$$ViewBinder<T extends com.melnolor.MelnolorRouter.activity.Anew.TestNewView>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.idMygridView = ((MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.id_mygrid_view_0, "field 'idMygridView'"), R.id.id_mygrid_view_0, "field 'idMygridView'"));
    target.idMygridView1 = ((MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.id_mygrid_view_1, "field 'idMygridView1'"), R.id.id_mygrid_view_1, "field 'idMygridView1'"));
    target.idTestButtonExpand = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.id_test_button_expand, "field 'idTestButtonExpand'"), R.id.id_test_button_expand, "field 'idTestButtonExpand'"));
    target.idMygridView2 = ((MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.id_mygrid_view_2, "field 'idMygridView2'"), R.id.id_mygrid_view_2, "field 'idMygridView2'"));
    target.idTestMoveView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.id_test_move_view, "field 'idTestMoveView'"), R.id.id_test_move_view, "field 'idTestMoveView'"));
    target.all = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.id_all_test, "field 'all'"), R.id.id_all_test, "field 'all'"));
  }

  @Override
  public void unbind(T target)
  {
    target.idMygridView = null;
    target.idMygridView1 = null;
    target.idTestButtonExpand = null;
    target.idMygridView2 = null;
    target.idTestMoveView = null;
    target.all = null;
  }
}
