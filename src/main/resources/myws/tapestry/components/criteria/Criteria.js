// Writes the criteria state as NestedCriteriaLexicon reads it: "key :value ;" entries,
// then " #" conditions " #" opening and " #" closing parentheses.
function criteriaParts(el) {
  while (el.className != 'criteria') el = el.parentNode;
  return {box: el, name: el.id, state: document.getElementById(el.id + 'State'),
    attr: el.querySelector('.criteriaAttr'), oprs: el.querySelectorAll('.criteriaOprs')};
}
function criteriaOpr(c, a) { return c.oprs[a].querySelector('select'); }
function criteriaFields(c, a, o) { return c.oprs[a].querySelectorAll('.criteriaFields')[o].children; }
function criteriaPick(el) {
  var c = criteriaParts(el), i, j, o, blocks;
  for (i = 0; i < c.oprs.length; i++) {
    c.oprs[i].style.display = i == c.attr.selectedIndex ? '' : 'none';
    blocks = c.oprs[i].querySelectorAll('.criteriaFields');
    o = criteriaOpr(c, i).selectedIndex;
    for (j = 0; j < blocks.length; j++)
      blocks[j].style.display = j == o ? '' : 'none';
  }
}
function criteriaRead(c) {
  var s = c.state.value.split(' #');
  return {entries: s[0], conds: +s[1] || 0, opens: +s[2] || 0, closes: +s[3] || 0};
}
function criteriaWrite(c, st) {
  c.state.value = st.entries + ' #' + st.conds + ' #' + st.opens + ' #' + st.closes;
  criteriaShow(c);
}
function criteriaAdd(el) {
  var c = criteriaParts(el), st = criteriaRead(c), a = c.attr.selectedIndex,
    o = criteriaOpr(c, a).selectedIndex, f = criteriaFields(c, a, o), v = a + ' ,' + o, i;
  for (i = 0; i < f.length; i++)
    v += ' ,' + (f[i].tagName == 'SELECT' ? f[i].selectedIndex : f[i].tagName == 'INPUT'
      ? f[i].value.replace(/([\\:,;#])/g, '\\$1') : ' ' + f[i].textContent + ' ');
  st.conds++;
  st.entries += c.name + 'Cond' + st.conds + ' :' + v + ' ;';
  criteriaWrite(c, st);
}
function criteriaJoin(el, key, text) {
  var c = criteriaParts(el), st = criteriaRead(c);
  if (key == 'cp' && st.closes >= st.opens) {
    alert('There is no open ( to close.');
    return;
  }
  if (key == 'op') st.opens++;
  if (key == 'cp') st.closes++;
  st.entries += key + ' :' + text + ' ;';
  criteriaWrite(c, st);
}
function criteriaClear(el) {
  var c = criteriaParts(el);
  c.state.value = '';
  criteriaShow(c);
}
function criteriaShow(c) {
  var e = criteriaRead(c).entries.split(' ;'), out = [], i, j, k, v, f;
  for (i = 0; i < e.length - 1; i++) {
    k = e[i].indexOf(' :');
    v = e[i].substring(k + 2);
    if (e[i].substring(0, k).indexOf('Cond') < 0) {
      out.push(v.trim());
      continue;
    }
    v = v.split(' ,');
    f = criteriaFields(c, v[0], v[1]);
    out.push(c.attr.options[v[0]].text, criteriaOpr(c, v[0]).options[v[1]].text);
    for (j = 2; j < v.length; j++)
      out.push(f[j - 2].tagName == 'SELECT' ? f[j - 2].options[v[j]].text
        : f[j - 2].tagName == 'INPUT' ? v[j].replace(/\\(.)/g, '$1') : v[j].trim());
  }
  c.box.querySelector('.criteriaDisplay').textContent = out.join(' ');
}
function criteriaSubmitTag(el) {
  var tag = el.getAttribute('data-tag'), field;
  if (!tag) return;
  field = document.getElementById(criteriaParts(el).name + 'Tag');
  field.value = tag;
  field.form.submit();
}
function criteriaLoad(name) {
  var c = criteriaParts(document.getElementById(name));
  criteriaShow(c);
  criteriaPick(c.box);
}
