/*
 * Works with a container and an external measurer. a() fills one reusable a_2 record from a
 * widget, hands it to the measurer and copies the record's outputs back into the widget. c()
 * rebuilds list a from the container's children that are MATCH_CONSTRAINT on either axis. b()
 * clamps a requested size to the container's minimums and then calls a0() on the constructor's
 * container.
 */
package w;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class b_2 {
   public v.f_2 c;
   public final ArrayList<v.e_2> a = new ArrayList<>();
   public b_2.a_2 b = new b_2.a_2();

   public b_2(v.f_2 container) {
      this.c = container;
   }

   public final boolean a(b_2.b_3 measurer, v.e_2 widget, int strategy) {
      v.e_2.a_2 fixed = v.e_2.a_2.FIXED;
      b_2.a_2 result = this.b;
      result.a = widget.q();
      result = this.b;
      result.b = widget.x();
      result = this.b;
      result.c = widget.y();
      result = this.b;
      result.d = widget.p();
      result = this.b;
      result.i = false;
      result.j = strategy;
      v.e_2.a_2 horizontal = result.a;
      v.e_2.a_2 matchConstraint = v.e_2.a_2.MATCH_CONSTRAINT;
      boolean horizontalMatch;
      if (horizontal == matchConstraint) {
         horizontalMatch = true;
      } else {
         horizontalMatch = false;
      }

      boolean verticalMatch;
      if (result.b == matchConstraint) {
         verticalMatch = true;
      } else {
         verticalMatch = false;
      }

      boolean horizontalRatio;
      if (horizontalMatch && widget.a0 > 0.0F) {
         horizontalRatio = true;
      } else {
         horizontalRatio = false;
      }

      boolean verticalRatio;
      if (verticalMatch && widget.a0 > 0.0F) {
         verticalRatio = true;
      } else {
         verticalRatio = false;
      }

      // An axis that is MATCH_CONSTRAINT, has a positive a0 and has 4 in t_3 is passed to the
      // measurer as FIXED instead. For example, horizontal MATCH_CONSTRAINT with a0 = 1.5 and
      // t_3[0] = 4 sends FIXED for the width.
      if (horizontalRatio && widget.t_3[0] == 4) {
         this.b.a = fixed;
      }

      if (verticalRatio && widget.t_3[1] == 4) {
         this.b.b = fixed;
      }

      ((ConstraintLayout.b_2)measurer).b(widget, this.b);
      result = this.b;
      widget.X(result.e);
      widget.S(result.f);
      result = this.b;
      widget.G = result.h;
      widget.P(result.g);
      result = this.b;
      // j is reset after the call. The same record serves every call, so its fields only hold the
      // last widget's values.
      result.j = 0;
      return result.i;
   }

   public void c(v.f_2 container) {
      this.a.clear();
      int count = container.O0.size();

      for(int index = 0; index < count; ++index) {
         v.e_2 child = container.O0.get(index);
         v.e_2.a_2 horizontal = child.q();
         v.e_2.a_2 matchConstraint = v.e_2.a_2.MATCH_CONSTRAINT;
         // A child is kept when either axis is MATCH_CONSTRAINT, so a child with only its vertical
         // axis set that way is still added.
         if (horizontal == matchConstraint || child.x() == matchConstraint) {
            this.a.add(child);
         }
      }

      container.i0();
   }

   public final void b(v.f_2 container, int level, int width, int height) {
      int minWidth = container.j0;
      int minHeight = container.k0;
      container.V(0);
      container.U(0);
      container.Y = width;
      // j0 and k0 are read again after V(0) and U(0), and the requested size is raised to them;
      // for example, width 100 with j0 at 150 gives Y = 150. The saved values are restored
      // afterwards.
      int currentMinWidth = container.j0;
      if (width < currentMinWidth) {
         container.Y = currentMinWidth;
      }

      container.Z = height;
      int currentMinHeight = container.k0;
      if (height < currentMinHeight) {
         container.Z = currentMinHeight;
      }

      container.V(minWidth);
      container.U(minHeight);
      // From here on, the container given to the constructor receives level and a0(), not
      // necessarily the argument.
      container = this.c;
      container.R0 = level;
      container.a0();
   }

   public static class a_2 {
      public int g;
      public boolean h;
      public int j;
      public v.e_2.a_2 a;
      public int d;
      public int c;
      public boolean i;
      public int e;
      public int f;
      public v.e_2.a_2 b;
   }

   public interface b_3 {
   }
}
